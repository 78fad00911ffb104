/*
 * Gateway stand-in: the user's course exams, taking one, scoring it against the stored key and showing the answers.
 * Seed: `exams` (a course's exam: name, image, config and questions with their key in convertanswers) and
 * `userExams` ({userid, courseid, examstatus "01" 未考试 / "02" 已通过 / "03" 未通过, answers of the last attempt}).
 */
package com.renvarix.edu.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

class ExamRoutes {

    static void register(Gateway g) {
        g.route("/course/usercourse", ExamRoutes::userCourse);
        g.route("/exam/doexam", ExamRoutes::doExam);
        g.route("/exam/applyexam", ExamRoutes::applyExam);
        g.route("/exam/showanswer", ExamRoutes::showAnswer);
    }

    /** The user's exam rows whose status is in examstatusList, `row` a page, pages from 0. */
    static JsonObject userCourse(Request r) {
        JsonObject user = r.user();
        if (user == null) {
            return Gateway.reply("100", null);
        }
        Set<String> statuses = new HashSet<>();
        for (JsonElement status : r.body().getAsJsonArray("examstatusList")) {
            statuses.add(status.getAsString());
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : r.gateway.table("userExams")) {
            JsonObject taken = e.getAsJsonObject();
            if (!taken.get("userid").equals(user.get("id")) || !statuses.contains(taken.get("examstatus").getAsString())) {
                continue;
            }
            JsonObject exam = r.gateway.find("exams", "courseid", taken.get("courseid").getAsString());
            JsonObject row = new JsonObject();
            row.add("id", exam.get("courseid"));
            row.add("cname", exam.get("cname"));
            row.add("cimage", exam.get("cimage"));
            row.add("examstatus", taken.get("examstatus"));
            data.add(row);
        }
        return Gateway.reply("000", Gateway.page(data, r.body().get("page").getAsInt(), r.body().get("row").getAsInt()));
    }

    /** The exam's settings and its questions without the key. */
    static JsonObject doExam(Request r) {
        if (r.user() == null) {
            return Gateway.reply("100", null);
        }
        JsonObject exam = r.gateway.find("exams", "courseid", r.get("courseid"));
        JsonArray questions = new JsonArray();
        for (JsonElement q : exam.getAsJsonArray("questions")) {
            JsonObject question = q.deepCopy().getAsJsonObject();
            question.remove("convertanswers");
            questions.add(question);
        }
        JsonObject data = new JsonObject();
        data.add("courseid", exam.get("courseid"));
        data.add("configDto", exam.get("config"));
        data.add("questionList", questions);
        return Gateway.reply("000", data);
    }

    /** Scores the queid/convertanswers pairs against the key with the exam's own settings and stores the attempt. */
    static JsonObject applyExam(Request r) {
        JsonObject user = r.user();
        if (user == null) {
            return Gateway.reply("100", null);
        }
        JsonObject exam = r.gateway.find("exams", "courseid", r.get("courseid"));
        JsonObject answers = new JsonObject();
        for (JsonElement e : r.body().getAsJsonArray("questionList")) {
            JsonObject answer = e.getAsJsonObject();
            answers.add(answer.get("queid").getAsString(), answer.get("convertanswers"));
        }
        double score = 0;
        for (JsonElement q : exam.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            JsonElement given = answers.get(question.get("queid").getAsString());
            if (given != null && ids(given.getAsString()).equals(ids(question.get("convertanswers").getAsString()))) {
                score += question.get("defaultgrade").getAsDouble();
            }
        }
        boolean pass = score >= exam.getAsJsonObject("config").get("exampasspoint").getAsDouble();
        JsonObject taken = null;
        for (JsonElement e : r.gateway.table("userExams")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userid").equals(user.get("id")) && row.get("courseid").equals(exam.get("courseid"))) {
                taken = row;
            }
        }
        if (taken == null) {
            taken = new JsonObject();
            taken.add("userid", user.get("id"));
            taken.add("courseid", exam.get("courseid"));
            r.gateway.table("userExams").add(taken);
        }
        taken.addProperty("examstatus", pass ? "02" : "03");
        taken.add("answers", answers);
        if (pass) {
            MainRoutes.passed(r.gateway, user, exam.get("courseid"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("msg", pass ? "通过" : "未通过");
        data.addProperty("isError", false);
        data.addProperty("totalscore", score == Math.floor(score) ? String.valueOf((long) score) : String.valueOf(score));
        data.addProperty("pass", pass);
        return Gateway.reply("000", data);
    }

    /** The questions with their key, the options the user last chose marked "selected". */
    static JsonObject showAnswer(Request r) {
        JsonObject user = r.user();
        if (user == null) {
            return Gateway.reply("100", null);
        }
        JsonObject exam = r.gateway.find("exams", "courseid", r.get("courseid"));
        JsonObject answers = new JsonObject();
        for (JsonElement e : r.gateway.table("userExams")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userid").equals(user.get("id")) && row.get("courseid").equals(exam.get("courseid")) && row.has("answers")) {
                answers = row.getAsJsonObject("answers");
            }
        }
        JsonArray questions = exam.getAsJsonArray("questions").deepCopy();
        for (JsonElement q : questions) {
            JsonElement given = answers.get(q.getAsJsonObject().get("queid").getAsString());
            Set<String> chosen = ids(given == null || given.isJsonNull() ? "" : given.getAsString());
            for (JsonElement option : q.getAsJsonObject().getAsJsonArray("optionList")) {
                String id = option.getAsJsonObject().get("id").getAsString();
                option.getAsJsonObject().addProperty("selected", chosen.contains(id) ? "selected" : null);
            }
        }
        JsonObject data = new JsonObject();
        data.add("courseid", exam.get("courseid"));
        data.add("questionList", questions);
        return Gateway.reply("000", data);
    }

    private static Set<String> ids(String joined) {
        Set<String> ids = new HashSet<>(Arrays.asList(joined.split(",")));
        ids.remove("");
        return ids;
    }
}
