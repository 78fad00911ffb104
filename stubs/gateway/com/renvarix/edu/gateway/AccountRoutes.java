/*
 * Gateway stand-in: registration, login and password recovery.
 */
package com.renvarix.edu.gateway;

import com.google.gson.JsonObject;

import java.util.Random;

class AccountRoutes {
    private static final Random RANDOM = new Random();

    static void register(Gateway g) {
        g.route("/user/regist", AccountRoutes::regist);
        g.route("/rest/auth", AccountRoutes::auth);
        g.route("/user/forgetpwd/email", AccountRoutes::forgetByEmail);
        g.route("/user/findpwd/validateCode/email", AccountRoutes::validateEmailCode);
        g.route("/user/forgetpwd/sms", AccountRoutes::forgetBySms);
    }

    static JsonObject regist(Request r) {
        String username = r.get("username"), password = r.get("userpasswd"), again = r.get("userPwd2");
        String code;
        if (username.isEmpty()) code = "101";
        else if (!username.matches("[A-Za-z0-9_]{4,20}")) code = "102";
        else if (password.isEmpty()) code = "103";
        else if (again.isEmpty()) code = "104";
        else if (!password.equals(again)) code = "105";
        else if (password.length() < 6 || password.length() > 20) code = "106";
        else if (r.gateway.find("users", "username", username) != null) code = "107";
        else {
            JsonObject user = new JsonObject();
            user.addProperty("id", "u" + (r.gateway.table("users").size() + 1));
            user.addProperty("username", username);
            user.addProperty("password", password);
            user.addProperty("balance", 0.0);
            r.gateway.table("users").add(user);
            code = "000";
        }
        return Gateway.reply(code, null);
    }

    static JsonObject auth(Request r) {
        JsonObject user = r.gateway.find("users", "username", r.get("account"));
        if (user == null) {
            return Gateway.reply("UL1E01", null);
        }
        String drawn = r.gateway.db.get("captcha").getAsString();
        if (user.has("captchaDue") && (drawn.isEmpty() || !r.get("captcha").equalsIgnoreCase(drawn))) {
            return Gateway.reply("101", null);
        }
        if (!user.get("password").getAsString().equals(r.get("password"))) {
            user.addProperty("captchaDue", true);
            return Gateway.reply("UL1E03", null);
        }
        user.remove("captchaDue");
        JsonObject userinfo = new JsonObject();
        userinfo.add("id", user.get("id"));
        userinfo.add("username", user.get("username"));
        userinfo.add("userphoto", null);
        JsonObject account = new JsonObject();
        account.add("availableBalance", user.get("balance"));
        JsonObject data = new JsonObject();
        data.addProperty("token", r.gateway.issueToken(user.get("id").getAsString()));
        data.add("userinfo", userinfo);
        data.add("accountInfo", account);
        return Gateway.reply("000", data);
    }

    static JsonObject forgetByEmail(Request r) {
        JsonObject user = r.gateway.find("users", "username", r.get("username"));
        if (user == null || !user.has("email") || !user.get("email").getAsString().equalsIgnoreCase(r.get("email"))) {
            return Gateway.reply("101", "用户名与邮箱不匹配");
        }
        user.addProperty("emailCode", String.format("%06d", RANDOM.nextInt(1000000)));
        user.remove("emailCodeChecked");
        return Gateway.reply("000", "验证码已发送到" + r.get("email"));
    }

    static JsonObject validateEmailCode(Request r) {
        JsonObject user = r.gateway.find("users", "username", r.get("userid"));
        boolean ok = user != null && user.has("emailCode") && user.get("emailCode").getAsString().equals(r.get("code"))
                && user.get("email").getAsString().equalsIgnoreCase(r.get("sendToEmail"));
        if (ok) {
            user.addProperty("emailCodeChecked", true);
        }
        return Gateway.reply(ok ? "000" : "101", ok);
    }

    static JsonObject forgetBySms(Request r) {
        JsonObject user = r.gateway.find("users", "username", r.get("usernameText"));
        boolean ok = user != null && user.has("phone") && user.get("phone").getAsString().equals(r.get("phoneText"));
        if (ok) {
            // No SMS goes out here either; the six-digit code is only stored on the user row.
            user.addProperty("smsCode", String.format("%06d", RANDOM.nextInt(1000000)));
        }
        return Gateway.reply(ok ? "000" : "101", ok);
    }
}
