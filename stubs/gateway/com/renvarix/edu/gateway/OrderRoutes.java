/*
 * Gateway stand-in: a user's orders (list by state, details, cancel, delete) and paying them.
 *
 * Row of the "orders" table (trade/saveOrder adds rows of this shape):
 *   {"id": "o1", "ordno": "202401050001", "userid": "u1", "ordstatus": "01", "createtime": "2024-01-05 10:00:00",
 *    "details": [{"courseid": "c1", "price": 30.0}, ...]}
 * ordstatus: "01" unpaid, "20" paid, "40" cancelled. courseid is an id of the "courses" table ({id, cname, price, ...}).
 * Paying from the balance adds one row {userId, courseId, orderId} per course to the "userCourses" table.
 */
package com.renvarix.edu.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Serves the order routes from the gateway's shared in-memory tables. Each route first finds the
 * user for the request's token and answers code 100 when there is none. It then only acts on
 * orders whose userid matches that user, answering 101 otherwise. Cancelling and paying overwrite
 * ordstatus on the stored row, so later list and detail calls see the change.
 */
class OrderRoutes {

    static void register(Gateway g) {
        g.route("/trade/getOrderList", OrderRoutes::list);
        g.route("/trade/getOrder", OrderRoutes::details);
        g.route("/trade/cancelOrder", OrderRoutes::cancel);
        g.route("/trade/delOrder", OrderRoutes::delete);
        g.route("/trade/toPay", OrderRoutes::pay);
    }

    /** The user's order with the body's orderId, or null. */
    private static JsonObject order(Request r, JsonObject user) {
        JsonObject order = r.gateway.find("orders", "id", r.get("orderId"));
        return order != null && order.get("userid").equals(user.get("id")) ? order : null;
    }

    private static BigDecimal sum(JsonObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement d : order.getAsJsonArray("details")) {
            sum = sum.add(d.getAsJsonObject().get("price").getAsBigDecimal());
        }
        return sum;
    }

    /** The order's lines as the beans read them, each with its course's name. */
    private static JsonArray lines(Request r, JsonObject order) {
        JsonArray lines = new JsonArray();
        for (JsonElement d : order.getAsJsonArray("details")) {
            JsonObject line = d.getAsJsonObject().deepCopy();
            JsonObject course = r.gateway.find("courses", "id", line.get("courseid").getAsString());
            line.add("coursename", course == null ? null : course.get("cname"));
            line.add("creditnum", course == null ? null : course.get("creditnum"));
            line.add("orderid", order.get("id"));
            line.add("orderno", order.get("ordno"));
            lines.add(line);
        }
        return lines;
    }

    static JsonObject list(Request r) {
        JsonObject user = r.user();
        if (user == null) return Gateway.reply("100", null);
        String status = r.get("ordStatus");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : r.gateway.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userid").equals(user.get("id")) && (status.isEmpty() || status.equals(o.get("ordstatus").getAsString()))) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> b.get("createtime").getAsString().compareTo(a.get("createtime").getAsString()));
        JsonArray rows = new JsonArray();
        for (JsonObject o : mine) {
            JsonObject row = new JsonObject();
            row.add("id", o.get("id"));
            row.add("ordno", o.get("ordno"));
            row.add("ordstatus", o.get("ordstatus"));
            row.addProperty("ordSum", sum(o));
            row.addProperty("detailSize", o.getAsJsonArray("details").size());
            row.add("detail", lines(r, o));
            rows.add(row);
        }
        return Gateway.reply("000", Gateway.page(rows, Integer.parseInt(r.get("index")), Integer.parseInt(r.get("pageSize"))));
    }

    static JsonObject details(Request r) {
        JsonObject user = r.user();
        if (user == null) return Gateway.reply("100", null);
        JsonObject o = order(r, user);
        if (o == null) return Gateway.reply("101", null);
        JsonArray lines = lines(r, o);
        StringBuilder names = new StringBuilder();
        for (JsonElement l : lines) {
            names.append(names.length() == 0 ? "" : ",").append(l.getAsJsonObject().get("coursename").getAsString());
        }
        JsonObject order = new JsonObject();
        for (String f : new String[]{"id", "userid", "ordno", "ordstatus", "createtime"}) {
            order.add(f, o.get(f));
        }
        order.addProperty("ordmoneysum", sum(o));
        order.add("username", user.get("username"));
        order.addProperty("coursenames", names.toString());
        BigDecimal paid = "20".equals(o.get("ordstatus").getAsString()) ? sum(o) : BigDecimal.ZERO;
        JsonObject data = new JsonObject();
        data.add("order", order);
        data.add("orderDetailList", lines);
        data.addProperty("orderDetailSize", lines.size());
        data.addProperty("needPayMoney", sum(o).subtract(paid));
        data.addProperty("hasPayedMoney", paid);
        data.add("accountBalance", user.get("balance"));
        // Both payment options are always reported as available, whatever the user or order.
        data.addProperty("accountPay", "1");
        data.addProperty("thirdPay", "1");
        return Gateway.reply("000", data);
    }

    static JsonObject cancel(Request r) {
        JsonObject user = r.user();
        if (user == null) return Gateway.reply("100", null);
        JsonObject o = order(r, user);
        if (o == null || !"01".equals(o.get("ordstatus").getAsString())) return Gateway.reply("101", 0);
        o.addProperty("ordstatus", "40");
        return Gateway.reply("000", 1);
    }

    static JsonObject delete(Request r) {
        JsonObject user = r.user();
        if (user == null) return Gateway.reply("100", null);
        JsonObject o = order(r, user);
        if (o == null) return Gateway.reply("101", 0);
        r.gateway.table("orders").remove(o);
        return Gateway.reply("000", 1);
    }

    static JsonObject pay(Request r) {
        JsonObject user = r.user();
        if (user == null) return Gateway.reply("100", null);
        JsonObject o = order(r, user);
        JsonObject answer;
        if (o == null || !"01".equals(o.get("ordstatus").getAsString())) {
            answer = Gateway.reply("101", null);
            answer.addProperty("message", "订单不可支付");
        } else if ("wechat".equals(r.get("payType"))) {
            JsonObject prepay = new JsonObject();
            prepay.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
            prepay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            prepay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            prepay.addProperty("packageValue", "Sign=WXPay");
            prepay.addProperty("sign", Integer.toHexString((prepay.toString() + sum(o)).hashCode()));
            answer = Gateway.reply("000", prepay);
        } else {
            BigDecimal balance = user.get("balance").getAsBigDecimal();
            if (balance.compareTo(sum(o)) < 0) {
                answer = Gateway.reply("101", null);
                answer.addProperty("message", "余额不足");
            } else {
                user.addProperty("balance", balance.subtract(sum(o)));
                o.addProperty("ordstatus", "20");
                for (JsonElement d : o.getAsJsonArray("details")) {
                    JsonObject bought = new JsonObject();
                    bought.add("userId", user.get("id"));
                    bought.add("courseId", d.getAsJsonObject().get("courseid"));
                    bought.add("orderId", o.get("id"));
                    r.gateway.table("userCourses").add(bought);
                    MainRoutes.bought(r.gateway, user, bought.get("courseId"));
                }
                JsonObject data = new JsonObject();
                data.add("accountBalance", user.get("balance"));
                answer = Gateway.reply("000", data);
            }
        }
        return answer;
    }
}
