/*
 * Gateway stand-in: course details, comments, playing coursewares and the study time they report, the user's
 * courses, and the cart up to saving an order.
 *
 * "courses" rows hold their coursewares in "list" ({id, courseid, cwname, cwno, period (seconds), time}).
 * A user owns the courses of his "userCourses" rows ({userId, courseId, ...}). "studyRecords" rows
 * {userId, courseId, coursewareId, lessonlocation (seconds), lessonprocess (%), studystatus, onlineAt} keep
 * where the user is in each courseware: "01" not started, "02" learning, "03" finished. "carts" rows are
 * {id, userId, courseId}. trade/saveOrder adds unpaid "orders" rows of the shape OrderRoutes reads.
 */
package com.renvarix.edu.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

class CourseRoutes {

    static void register(Gateway g) {
        g.route("/course/coursedetail", CourseRoutes::detail);
        g.route("/course/comment", CourseRoutes::comments);
        g.route("/course/startPlayCourse", CourseRoutes::startPlay);
        g.route("/course/getUserCourse", CourseRoutes::userCourses);
        g.single.add(CourseRoutes::single);
        g.route("/trade/addCourses", CourseRoutes::addToCart);
        g.route("/trade/cartList", CourseRoutes::cart);
        g.route("/trade/deleteCartCourse", CourseRoutes::deleteFromCart);
        g.route("/trade/saveOrder", CourseRoutes::saveOrder);
    }

    /** The rows of a table whose fields equal the values given in pairs (field, value, ...). */
    private static List<JsonObject> rows(Request r, String table, String... pairs) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : r.gateway.table(table)) {
            JsonObject row = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2) {
                match &= row.has(pairs[i]) && row.get(pairs[i]).getAsString().equals(pairs[i + 1]);
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    private static boolean owns(Request r, String userId, String courseId) {
        return !rows(r, "userCourses", "userId", userId, "courseId", courseId).isEmpty();
    }

    private static JsonObject record(Request r, String userId, String coursewareId) {
        List<JsonObject> found = rows(r, "studyRecords", "userId", userId, "coursewareId", coursewareId);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject courseware(JsonObject course, String coursewareId) {
        for (JsonElement cw : course.getAsJsonArray("list")) {
            if (cw.getAsJsonObject().get("id").getAsString().equals(coursewareId)) {
                return cw.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> ids(String commaJoined) {
        List<String> ids = new ArrayList<>(Arrays.asList(commaJoined.split(",")));
        ids.remove("");
        return ids;
    }

    private static JsonObject refused(String message) {
        JsonObject reply = Gateway.reply("400", null);
        reply.addProperty("message", message);
        return reply;
    }

    /** A course with the user's place in each courseware and "01" while the user may still add it. */
    static JsonObject detail(Request r) {
        JsonObject user = r.user();
        if (r.form.get("token") != null && user == null) return Gateway.reply("100", null);
        JsonObject course = r.gateway.find("courses", "id", r.form.get("body"));
        if (course == null) return Gateway.reply("101", null);
        String userId = user == null ? "" : user.get("id").getAsString();
        course = course.deepCopy();
        course.addProperty("courseStatus", owns(r, userId, course.get("id").getAsString()) ? "02" : "01");
        for (JsonElement e : course.getAsJsonArray("list")) {
            JsonObject cw = e.getAsJsonObject();
            JsonObject record = record(r, userId, cw.get("id").getAsString());
            cw.addProperty("lessonlocation", record == null ? 0 : record.get("lessonlocation").getAsInt());
            cw.addProperty("lessonprocess", record == null ? 0 : record.get("lessonprocess").getAsInt());
            cw.addProperty("studystatus", record == null ? "01" : record.get("studystatus").getAsString());
        }
        JsonObject data = new JsonObject();
        data.add("descStr", course.remove("descStr"));
        data.add("memo", course.remove("memo"));
        data.add("course", course);
        return Gateway.reply("000", data);
    }

    static JsonObject comments(Request r) {
        JsonArray rows = new JsonArray();
        for (JsonObject comment : rows(r, "comments", "courseId", r.form.get("body"))) {
            rows.add(comment);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.addProperty("total", rows.size());
        return Gateway.reply("000", data);
    }

    /** Playing a courseware of a bought course starts its study record. */
    static JsonObject startPlay(Request r) {
        JsonObject user = r.user();
        if (user == null) return Gateway.reply("100", null);
        String userId = user.get("id").getAsString(), courseId = r.get("courseid");
        JsonObject course = r.gateway.find("courses", "id", courseId);
        if (course == null || courseware(course, r.get("id")) == null || !owns(r, userId, courseId)) {
            return Gateway.reply("101", null);
        }
        if (record(r, userId, r.get("id")) == null) {
            JsonObject record = new JsonObject();
            record.addProperty("userId", userId);
            record.addProperty("courseId", courseId);
            record.addProperty("coursewareId", r.get("id"));
            record.addProperty("lessonlocation", 0);
            record.addProperty("lessonprocess", 0);
            record.addProperty("studystatus", "02");
            r.gateway.table("studyRecords").add(record);
        }
        return Gateway.reply("000", null);
    }

    /** courseWareService: the player's heartbeat and the position it reached; other services are not these. */
    static JsonObject single(Request r) {
        if (!"courseWareService".equals(r.form.get("serviceName"))) return null;
        JsonObject user = r.user();
        if (user == null) return Gateway.reply("100", null);
        JsonObject report = r.body().getAsJsonObject("0");
        String userId = user.get("id").getAsString(), courseId = report.get("courseid").getAsString();
        JsonObject course = r.gateway.find("courses", "id", courseId);
        JsonObject cw = course == null ? null : courseware(course, report.get("coursewareid").getAsString());
        JsonObject record = cw == null ? null : record(r, userId, cw.get("id").getAsString());
        if (record == null || !owns(r, userId, courseId)) return Gateway.reply("400", null);
        String method = r.form.get("method");
        if ("updateForRefreshStudyOnlineStatus".equals(method)) {
            record.addProperty("onlineAt", System.currentTimeMillis());
        } else if ("updateLocationFromPage".equals(method)) {
            int location = report.get("lessonlocation").getAsInt();
            int process = Math.min(100, location * 100 / cw.get("period").getAsInt());
            record.addProperty("lessonlocation", location);
            record.addProperty("lessonprocess", process);
            record.addProperty("studystatus", process == 100 ? "03" : "02");
        } else {
            return Gateway.reply("400", null);
        }
        return Gateway.reply("000", null);
    }

    /** The user's bought courses with their study status ("" for all), a page of `row` at a time. */
    static JsonObject userCourses(Request r) {
        JsonObject user = r.user();
        if (user == null) return Gateway.reply("100", null);
        String userId = user.get("id").getAsString(), wanted = r.get("studystatus");
        JsonArray rows = new JsonArray();
        for (JsonObject bought : rows(r, "userCourses", "userId", userId)) {
            JsonObject course = r.gateway.find("courses", "id", bought.get("courseId").getAsString());
            int started = 0, finished = 0;
            for (JsonObject record : rows(r, "studyRecords", "userId", userId, "courseId", course.get("id").getAsString())) {
                started++;
                finished += "03".equals(record.get("studystatus").getAsString()) ? 1 : 0;
            }
            int count = course.getAsJsonArray("list").size();
            String status = started == 0 ? "01" : finished == count ? "03" : "02";
            if (wanted.isEmpty() || wanted.equals(status)) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"id", "cno", "cname", "cimage", "courseTypeName", "creditnum", "teachername", "degree"}) {
                    row.add(f, course.get(f));
                }
                row.addProperty("studystatus", status);
                row.addProperty("coursewarecount", count);
                row.addProperty("studycwcount", finished);
                rows.add(row);
            }
        }
        JsonArray page = Gateway.page(rows, Integer.parseInt(r.get("page")), Integer.parseInt(r.get("row")));
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.add("rows", page);
        JsonObject data = new JsonObject();
        data.add("result", result);
        return Gateway.reply("000", data);
    }

    /** Adds the courses the user neither has in the cart nor owns; flag "false" when none was added. */
    static JsonObject addToCart(Request r) {
        JsonObject user = r.user();
        if (user == null) return Gateway.reply("100", null);
        String userId = user.get("id").getAsString();
        boolean added = false;
        for (String courseId : ids(r.get("courseIds"))) {
            if (r.gateway.find("courses", "id", courseId) != null && !owns(r, userId, courseId)
                    && rows(r, "carts", "userId", userId, "courseId", courseId).isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("id", "k" + UUID.randomUUID().toString().substring(0, 8));
                row.addProperty("userId", userId);
                row.addProperty("courseId", courseId);
                r.gateway.table("carts").add(row);
                added = true;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("flag", String.valueOf(added));
        return Gateway.reply("000", data);
    }

    static JsonObject cart(Request r) {
        JsonObject user = r.user();
        if (user == null) return Gateway.reply("100", null);
        JsonArray rows = new JsonArray();
        for (JsonObject line : rows(r, "carts", "userId", user.get("id").getAsString())) {
            JsonObject course = r.gateway.find("courses", "id", line.get("courseId").getAsString());
            JsonObject row = new JsonObject();
            row.add("id", line.get("id"));
            row.add("courseid", course.get("id"));
            row.add("price", course.get("price"));
            row.add("cprice", course.get("price"));
            row.add("cimage", course.get("cimage"));
            row.add("coursename", course.get("cname"));
            row.add("cnoName", course.get("courseTypeName"));
            row.add("creditnum", course.get("creditnum"));
            rows.add(row);
        }
        return Gateway.reply("000", rows);
    }

    static JsonObject deleteFromCart(Request r) {
        JsonObject user = r.user();
        if (user == null) return Gateway.reply("100", null);
        for (String courseId : ids(r.get("cids"))) {
            for (JsonObject line : rows(r, "carts", "userId", user.get("id").getAsString(), "courseId", courseId)) {
                r.gateway.table("carts").remove(line);
            }
        }
        return Gateway.reply("000", "SUCCESS");
    }

    /** An unpaid order of the given courses, which leave the cart; `data` is its id. */
    static JsonObject saveOrder(Request r) {
        JsonObject user = r.user();
        if (user == null) return Gateway.reply("100", null);
        String userId = user.get("id").getAsString();
        List<String> courseIds = ids(r.get("cidStr"));
        if (courseIds.isEmpty()) return refused("请选择课程");
        JsonArray details = new JsonArray();
        for (String courseId : courseIds) {
            JsonObject course = r.gateway.find("courses", "id", courseId);
            if (course == null) return refused("课程不存在");
            if (owns(r, userId, courseId)) return refused("课程已购买: " + course.get("cname").getAsString());
            JsonObject detail = new JsonObject();
            detail.addProperty("courseid", courseId);
            detail.add("price", course.get("price"));
            details.add(detail);
        }
        Date now = new Date();
        JsonObject order = new JsonObject();
        order.addProperty("id", "o" + UUID.randomUUID().toString().substring(0, 8));
        order.addProperty("ordno", new SimpleDateFormat("yyyyMMddHHmmssSSS").format(now));
        order.addProperty("userid", userId);
        order.addProperty("ordstatus", "01");
        order.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        order.add("details", details);
        r.gateway.table("orders").add(order);
        for (String courseId : courseIds) {
            for (JsonObject line : rows(r, "carts", "userId", userId, "courseId", courseId)) {
                r.gateway.table("carts").remove(line);
            }
        }
        return Gateway.reply("000", order.get("id"));
    }
}
