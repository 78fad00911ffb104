/*
 * Gateway stand-in: the home page's recommended sections and the course catalogue by type, from the courses table.
 */
package com.renvarix.edu.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeRoutes {
    /** The course fields the course lists show; ccost is the course's price. */
    private static final String[] CARD = {"id", "cname", "cimage", "creditnum", "coursetype", "courseTypeName", "baseCourseTypeName"};

    static void register(Gateway g) {
        g.route("/sys/config", HomeRoutes::config);
        g.route("/course/coursetype", HomeRoutes::courseTypes);
        g.route("/course/courseLists", HomeRoutes::courseLists);
    }

    static JsonObject card(JsonObject course) {
        JsonObject card = new JsonObject();
        for (String key : CARD) {
            if (course.has(key)) {
                card.add(key, course.get(key));
            }
        }
        card.add("ccost", course.get("price"));
        return card;
    }

    /** view_app_course: the configured sections with their courses; data is the array as text. */
    static JsonObject config(Request r) {
        if (!"view_app_course".equals(r.form.get("body"))) {
            return Gateway.reply("101", null);
        }
        JsonArray sections = new JsonArray();
        for (JsonElement e : r.gateway.db.getAsJsonObject("config").getAsJsonArray("view_app_course")) {
            JsonArray courses = new JsonArray();
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("courses")) {
                JsonObject course = r.gateway.find("courses", "id", id.getAsString());
                if (course != null) {
                    courses.add(card(course));
                }
            }
            JsonObject section = new JsonObject();
            section.add("name", e.getAsJsonObject().get("name"));
            section.add("courselist", courses);
            sections.add(section);
        }
        return Gateway.reply("000", sections.toString());
    }

    /** The types the courses have, in order of first appearance, as a bare array. */
    static JsonArray courseTypes(Request r) {
        JsonArray types = new JsonArray();
        for (JsonElement e : r.gateway.table("courses")) {
            JsonObject type = new JsonObject();
            type.add("id", e.getAsJsonObject().get("coursetype"));
            type.add("name", e.getAsJsonObject().get("courseTypeName"));
            if (!types.contains(type)) {
                types.add(type);
            }
        }
        return types;
    }

    /** The courses of the type the body names. */
    static JsonObject courseLists(Request r) {
        JsonArray courses = new JsonArray();
        for (JsonElement e : r.gateway.table("courses")) {
            if (e.getAsJsonObject().get("coursetype").getAsString().equals(r.form.get("body"))) {
                courses.add(card(e.getAsJsonObject()));
            }
        }
        return Gateway.reply("000", courses);
    }
}
