/*
 * Gateway stand-in: the client version, the login captcha image, the user's course counts by type, and logout;
 * and what joins the areas: a bought course's exam waits for the user, a passed exam earns a declarable credit.
 */
package com.renvarix.edu.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

class MainRoutes {
    private static final Random RANDOM = new Random();
    /** Seven-segment digits: bits a..g (top, top right, bottom right, bottom, bottom left, top left, middle). */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private static final int[][] BARS = {{2, 0, 10, 2}, {12, 2, 2, 10}, {12, 14, 2, 10}, {2, 24, 10, 2},
            {0, 14, 2, 10}, {0, 2, 2, 10}, {2, 12, 10, 2}};

    static void register(Gateway g) {
        g.route("/rest/clientinfo", r -> Gateway.reply("000", r.gateway.db.get("client")));
        g.route("/user/captcha", MainRoutes::captcha);
        g.route("/user/index", MainRoutes::index);
        g.route("/user/logout", MainRoutes::logout);
    }

    /** Draws a new four-digit code as a PNG; rest/auth then expects this code. */
    static byte[] captcha(Request r) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        r.gateway.db.addProperty("captcha", code);
        BufferedImage image = new BufferedImage(80, 34, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 34);
        g.setColor(new Color(0x1E, 0x3A, 0x8A));
        for (int i = 0; i < 4; i++) {
            for (int s = 0; s < 7; s++) {
                if ((SEGMENTS[code.charAt(i) - '0'] >> s & 1) == 1) {
                    g.fillRect(6 + i * 18 + BARS[s][0], 4 + BARS[s][1], BARS[s][2], BARS[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** How many of the user's courses are of each type (coursetype 1 public, 2 professional, 3 elective; answered as 01..03). */
    static JsonObject index(Request r) {
        JsonObject user = r.user();
        if (user == null) {
            return Gateway.reply("100", null);
        }
        int[] counts = new int[3];
        for (JsonElement e : r.gateway.table("userCourses")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject course = r.gateway.find("courses", "id", row.get("courseId").getAsString());
            if (row.get("userId").getAsString().equals(user.get("id").getAsString()) && course != null) {
                int type = course.get("coursetype").getAsInt() - 1;
                if (type >= 0 && type < 3) {
                    counts[type]++;
                }
            }
        }
        JsonArray statistic = new JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("baseTypeid", "0" + (i + 1));
            item.addProperty("cnum", counts[i]);
            statistic.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("typeStatistic", statistic);
        return Gateway.reply("000", data);
    }

    static JsonObject logout(Request r) {
        if (r.user() == null) {
            return Gateway.reply("100", null);
        }
        r.gateway.tokens.remove(r.form.get("token"));
        return Gateway.reply("000", true);
    }

    /** A bought course that has an exam waits among the user's exams, not taken yet (01). */
    static void bought(Gateway g, JsonObject user, JsonElement courseId) {
        if (g.find("exams", "courseid", courseId.getAsString()) != null && row(g, "userExams", user, courseId) == null) {
            JsonObject exam = new JsonObject();
            exam.add("userid", user.get("id"));
            exam.add("courseid", courseId);
            exam.addProperty("examstatus", "01");
            g.table("userExams").add(exam);
        }
    }

    /** A passed exam earns the course's credit hours, to be declared for the course's credit year. */
    static void passed(Gateway g, JsonObject user, JsonElement courseId) {
        JsonObject course = g.find("courses", "id", courseId.getAsString());
        if (course != null && row(g, "credits", user, courseId) == null) {
            JsonObject credit = new JsonObject();
            credit.addProperty("id", "cr" + (g.table("credits").size() + 1));
            credit.add("userid", user.get("id"));
            credit.add("courseid", courseId);
            credit.add("coursename", course.get("cname"));
            credit.add("coursemode", course.get("cimage"));
            credit.addProperty("credit", course.get("creditnum").getAsString());
            credit.addProperty("creditstatus", "01");
            credit.add("reportyear", course.get("creditYear"));
            credit.addProperty("typeid", new String[]{"gx", "zy", "xx"}[course.get("coursetype").getAsInt() - 1]);
            g.table("credits").add(credit);
        }
    }

    private static JsonObject row(Gateway g, String table, JsonObject user, JsonElement courseId) {
        for (JsonElement e : g.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userid").equals(user.get("id")) && row.get("courseid").equals(courseId)) {
                return row;
            }
        }
        return null;
    }
}
