/*
 * Gateway stand-in: the declarable years (a rest/single case), the user's course credits, declaring one,
 * and the yearly study archive computed from what was declared.
 */
package com.renvarix.edu.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

class DeclareRoutes {
    private static final String[] TYPES = {"gx", "zy", "xx"};

    static void register(Gateway g) {
        g.single.add(DeclareRoutes::baseData);
        g.route("/course/courseCredit", DeclareRoutes::courseCredit);
        g.route("/course/applyCredit", DeclareRoutes::applyCredit);
        g.route("/user/studyArchives", DeclareRoutes::studyArchives);
    }

    /** Body {0:{"basetype":13}}: the base data rows of that type (13 = years); null for other bodies. */
    static JsonObject baseData(Request r) {
        JsonElement query = r.body().get("0");
        if (query == null || !query.isJsonObject() || !query.getAsJsonObject().has("basetype")) {
            return null;
        }
        if (r.user() == null) {
            return Gateway.reply("100", null);
        }
        String type = query.getAsJsonObject().get("basetype").getAsString();
        JsonArray rows = new JsonArray();
        for (JsonElement row : r.gateway.table("basedata")) {
            if (type.equals(text(row.getAsJsonObject(), "basetype"))) {
                rows.add(row);
            }
        }
        return Gateway.reply("000", rows);
    }

    /** The user's credit rows by creditstatus and applicable year (both optional), a page of `rows` from 0. */
    static JsonObject courseCredit(Request r) {
        JsonObject user = r.user();
        if (user == null) {
            return Gateway.reply("100", null);
        }
        JsonObject filter = r.body().getAsJsonObject("credit");
        String status = text(filter, "creditstatus"), year = text(filter, "year");
        JsonArray matched = new JsonArray();
        for (JsonElement e : r.gateway.table("credits")) {
            JsonObject row = e.getAsJsonObject();
            if (text(row, "userid").equals(text(user, "id"))
                    && (status.isEmpty() || status.equals(text(row, "creditstatus")))
                    && (year.isEmpty() || Arrays.asList(text(row, "reportyear").split(",")).contains(year))) {
                matched.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("creditList", Gateway.page(matched, Integer.parseInt(r.get("page")), Integer.parseInt(r.get("rows"))));
        return Gateway.reply("000", data);
    }

    /** Declares one of the user's credits for a year it applies to; a malformed ID number fails it (09). */
    static JsonObject applyCredit(Request r) {
        JsonObject user = r.user();
        if (user == null) {
            return Gateway.reply("100", null);
        }
        JsonObject row = r.gateway.find("credits", "id", r.get("id"));
        String year = r.get("year"), cardno = r.get("cardno"), message;
        boolean result = false;
        if (row == null || !text(row, "userid").equals(text(user, "id"))) {
            message = "没有这条学时记录";
        } else if ("02".equals(text(row, "creditstatus"))) {
            message = "该课程已申报成功";
        } else if (!Arrays.asList(text(row, "reportyear").split(",")).contains(year)) {
            message = "申报年份不在适用年度内";
        } else {
            for (String field : new String[]{"realname", "cardno", "orgname", "year"}) {
                row.addProperty(field, r.get(field));
            }
            result = cardno.matches("\\d{17}[\\dXx]|\\d{15}");
            row.addProperty("creditstatus", result ? "02" : "09");
            message = result ? "申报成功" : "身份证号有误,申报失败";
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        data.addProperty("message", message);
        return Gateway.reply("000", data);
    }

    /** Per year, newest first: the user's declared (02) credits summed by type, paged by Rows/pageNum. */
    static JsonObject studyArchives(Request r) {
        JsonObject user = r.user();
        if (user == null) {
            return Gateway.reply("100", null);
        }
        Map<String, BigDecimal[]> years = new TreeMap<>((a, b) -> b.compareTo(a));
        for (JsonElement e : r.gateway.table("credits")) {
            JsonObject row = e.getAsJsonObject();
            int type = Arrays.asList(TYPES).indexOf(text(row, "typeid"));
            if (text(row, "userid").equals(text(user, "id")) && "02".equals(text(row, "creditstatus")) && type >= 0) {
                BigDecimal[] sums = years.computeIfAbsent(text(row, "year"),
                        y -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
                sums[type] = sums[type].add(new BigDecimal(text(row, "credit")));
            }
        }
        int rows = Integer.parseInt(r.get("Rows")), from = Integer.parseInt(r.get("pageNum")) * rows;
        JsonArray list = new JsonArray();
        for (Map.Entry<String, BigDecimal[]> year : years.entrySet()) {
            if (from-- <= 0 && list.size() < rows) {
                JsonObject item = new JsonObject();
                item.addProperty("year", year.getKey());
                BigDecimal total = BigDecimal.ZERO;
                for (int i = 0; i < TYPES.length; i++) {
                    item.addProperty(TYPES[i] + "Credit", plain(year.getValue()[i]));
                    total = total.add(year.getValue()[i]);
                }
                item.addProperty("hasCredit", plain(total));
                list.add(item);
            }
        }
        return Gateway.reply("000", list);
    }

    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    /** A field as text; "" when absent, null or the text null. */
    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() || "null".equals(v.getAsString()) ? "" : v.getAsString();
    }
}
