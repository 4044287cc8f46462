// Stand-in for the backend's account side: SMS, register and login, profile, verification, complaints, ratings, messages, cities, banners, settings text.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;
import backend.Store.Comment;
import backend.Store.User;

import static backend.BackendServer.fail;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.Store.str;

final class AccountHandlers {
    private AccountHandlers() {
    }

    /** Both entries must match (md5 text, any case); returns the lower-case hash. */
    static String newPwd(Req r, String k1, String k2) {
        String p1 = r.need(k1, "密码");
        if (!p1.equalsIgnoreCase(r.str(k2))) {
            throw fail("两次输入的密码不一致");
        }
        return p1.toLowerCase();
    }

    static User byAccount(Req r) {
        User u = r.st.byAccount(r.str("account"));
        if (u == null) {
            throw fail("该手机号未注册");
        }
        return u;
    }

    static void routes(BackendServer s) {
        // type 1 register, 2 forgotten login password, 3 forgotten pay password or new phone
        s.on("smg/sendmsg", r -> {
            String account = r.str("account"), type = r.str("type");
            if (!account.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            if (!type.matches("[123]")) {
                throw fail("验证码类型错误");
            }
            User u = r.st.byAccount(account);
            if (type.equals("1") && u != null) {
                throw fail("该手机号已注册");
            }
            if (type.equals("2") && u == null) {
                throw fail("该手机号未注册");
            }
            r.st.issueCode(account, type);
            return ok("验证码已发送");
        });
        s.on("index/register", r -> {
            String account = r.str("account");
            if (!account.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            if (r.st.byAccount(account) != null) {
                throw fail("该手机号已注册");
            }
            String pwd = newPwd(r, "pwd", "confirmpwd");
            r.st.checkCode(account, "1", r.str("smscode"));
            User u = r.st.addUser(account, pwd);
            r.st.msg(u.id, 0, 1, "欢迎加入", "注册成功，欢迎使用同城兼职。");
            Map<String, Object> o = ok("注册成功");
            o.put("userid", u.id);
            return o;
        });
        s.on("index/login", r -> {
            User u = r.st.byAccount(r.str("account"));
            if (u == null || !u.pwd.equalsIgnoreCase(r.str("pwd"))) {
                throw fail("账号或密码错误");
            }
            if (r.s("client_id") != null) {
                u.client_id = r.s("client_id");
            }
            r.login(u.id);
            return ok("登录成功", r.st.userJson(u, true));
        });
        s.on("personal/loginout", r -> {
            if (r.token != null) {
                r.st.sessions.remove(r.token);
            }
            return ok("退出成功");
        });
        s.on("index/userinfo", r -> {
            User u = r.st.users.get(r.i("userid"));
            if (u == null) {
                throw fail("用户不存在");
            }
            Map<String, Object> o = r.st.userJson(u, false);
            if (r.token == null || !Integer.valueOf(u.id).equals(r.st.sessions.get(r.token))) {
                // another user's profile: no wallet data
                o.keySet().removeAll(Arrays.asList("balance", "freeze", "paypwd", "coupon"));
            }
            return ok("获取成功", o);
        });
        s.on("index/forgetpwd", r -> {
            User u = byAccount(r);
            String pwd = newPwd(r, "pwd", "confirmpwd");
            r.st.checkCode(u.account, "2", r.str("smscode"));
            u.pwd = pwd;
            Map<String, Object> o = ok("修改成功");
            o.put("userid", u.id);
            return o;
        });
        s.on("personal/check_pwd", r -> {
            // the app sends this one password in plain text
            if (!BackendServer.md5(r.str("pwd")).equalsIgnoreCase(r.self().pwd)) {
                throw fail("密码错误");
            }
            return ok("验证成功");
        });
        // login password change (ChangePwdActivity type 6): the app reuses the pay-password field names
        s.on("personal/updatepwd", r -> {
            User u = r.self();
            if (!u.pwd.equalsIgnoreCase(r.str("paypwd"))) {
                throw fail("原密码错误");
            }
            u.pwd = newPwd(r, "newpaypwd", "confirmpaypwd");
            return ok("密码修改成功");
        });
        s.on("personal/tel_change", r -> {
            User u = r.self();
            String account = r.str("account");
            if (!account.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            if (r.st.byAccount(account) != null) {
                throw fail("该手机号已被使用");
            }
            r.st.checkCode(account, "3", r.str("smscode"));
            u.account = account;
            u.info.put("telephone", account);
            return ok("手机号修改成功");
        });
        s.on("index/loginidentity", r -> {
            User u = r.self();
            int identity = r.i("loginidentity");
            if (identity != 0 && identity != 1) {
                throw fail("身份类型错误");
            }
            u.loginidentity = identity;
            return ok(identity == 1 ? "已切换为商家" : "已切换为个人");
        });

        // ---- profile ----
        s.on("personal/updateheadimg", r -> {
            User u = r.self();
            String url = r.st.saveImage(r.s("headimg"), r.base);
            if (url == null) {
                throw fail("请选择头像");
            }
            u.info.put("headimg", url);
            return ok("头像上传成功");
        });
        s.on("personal/updateinfo", r -> {
            User u = r.self();
            for (String k : new String[]{"name", "sex", "age", "education", "major", "nativeplace", "telephone", "school", "email"}) {
                if (r.s(k) != null) {
                    u.info.put(k, r.str(k));
                }
            }
            return ok("修改成功");
        });
        s.on("personal/updatedescribe", r -> {
            User u = r.self();
            String type = r.str("type");
            if (!type.matches("describe|work_live|school_work|award")) {
                throw fail("类型错误");
            }
            u.info.put(type.equals("describe") ? "description" : type, r.str("content"));
            return ok("修改成功");
        });

        // ---- verification: submitted as pending (0); admin/verify decides ----
        s.on("personal/personal_auth", r -> {
            User u = r.self();
            r.need("p_a_name", "姓名");
            r.need("p_a_num", "身份证号");
            for (String k : new String[]{"p_a_name", "p_a_sex", "p_a_num", "p_a_school", "p_a_major", "p_a_tel"}) {
                u.person.put(k, r.str(k));
            }
            String face = r.st.saveImage(r.s("p_a_imgface"), r.base), side = r.st.saveImage(r.s("p_a_imgside"), r.base);
            if (face == null || side == null) {
                throw fail("请上传身份证正反面照片");
            }
            u.person.put("p_a_imgface", face);
            u.person.put("p_a_imgside", side);
            u.person_auth = 0;
            r.st.msg(u.id, 0, 1, "实名认证", "您的实名认证已提交，请等待审核。");
            return ok("提交成功，请等待审核");
        });
        s.on("personal/company_business", r -> {
            User u = r.self();
            u.biz.put("businessname", r.need("businessname", "公司名称"));
            u.biz.put("name", r.need("name", "法人姓名"));
            u.biz.put("img", r.st.saveImage(r.s("img"), r.base));
            u.biz.put("introduction", r.str("introduction"));
            u.biz.put("place", (r.str("place") + " " + r.str("detail")).trim());
            u.biz.put("license", r.st.saveImage(r.s("license"), r.base));
            u.cbusiness_auth = 0;
            r.st.msg(u.id, 0, 1, "企业认证", "您的企业认证已提交，请等待审核。");
            return ok("提交成功，请等待审核");
        });
        s.on("personal/personal_business", r -> {
            User u = r.self();
            String name = r.need("name", "姓名");
            u.biz.put("businessname", r.str("businessname").isEmpty() ? name : r.str("businessname"));
            u.biz.put("introduction", r.str("introduction"));
            u.biz.put("place", r.str("place"));
            u.pbusiness_auth = 0;
            r.st.msg(u.id, 0, 1, "个人商家认证", "您的个人商家认证已提交，请等待审核。");
            return ok("提交成功，请等待审核");
        });
        // Stand-in for the operator's review console: {userid, type: person|pbusiness|cbusiness, pass: 1|0}
        s.on("admin/verify", r -> {
            User u = r.st.users.get(r.i("userid"));
            if (u == null) {
                throw fail("用户不存在");
            }
            int state = r.i("pass") == 1 ? 1 : 2;
            String type = r.str("type");
            if (type.equals("person")) {
                u.person_auth = state;
            } else if (type.equals("pbusiness")) {
                u.pbusiness_auth = state;
            } else if (type.equals("cbusiness")) {
                u.cbusiness_auth = state;
            } else {
                throw fail("类型错误");
            }
            r.st.msg(u.id, 0, 1, "认证审核", state == 1 ? "您的认证已通过审核。" : "您的认证未通过审核，请重新提交。");
            return ok("审核完成");
        });

        // ---- complaints and feedback ----
        s.on("complaint/complaint", r -> {
            User u = r.self();
            int type = r.i("type"), accused = r.i("b_userid"), pid = r.i("pid");
            if (r.st.users.get(accused) == null) {
                throw fail("投诉对象不存在");
            }
            String because = r.need("because", "投诉原因");
            int id = r.st.next();
            r.st.complaints.put(id, m("id", id, "userid", u.id, "b_userid", accused, "pid", pid, "type", type,
                    "because", because, "describe", r.str("describe"), "state", 0,
                    "complaint_img", r.st.saveImages(r.arr("img"), r.base), "create_time", (long) Store.now()));
            // type 1: a worker against the employer; type 2: the employer against a worker
            Store.Apply a = r.st.apply(pid, type == 1 ? u.id : accused);
            if (a != null) {
                if (a.state == 1 || a.state == 2) {
                    a.state = 8;
                } else if (a.state == 3 || a.state == 5 || a.state == 6) {
                    a.state = 9;
                }
                if (type == 1) {
                    a.personal_complaint = 1;
                } else {
                    a.business_complaint = 1;
                }
            }
            r.st.msg(accused, pid, 1, "投诉通知", "您收到一条投诉：" + because);
            return ok("投诉成功");
        });
        s.on("complaint/my_complaint", r -> {
            User u = r.self();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.st.complaints.values()) {
                if (c.get("userid").equals(u.id)) {
                    out.add(0, complaintJson(r.st, c, false));
                }
            }
            return ok("获取成功", out);
        });
        s.on("complaint/complaint_detail", r -> {
            int me = r.me();
            Map<String, Object> c = r.st.complaints.get(r.i("id"));
            if (c == null || !(c.get("userid").equals(me) || c.get("b_userid").equals(me))) {
                throw fail("投诉不存在");
            }
            return ok("获取成功", complaintJson(r.st, c, true));
        });
        s.on("personal/feedback", r -> {
            User u = r.self();
            r.st.feedback.add(m("userid", u.id, "describe", r.need("describe", "反馈内容"),
                    "img", r.st.saveImages(r.arr("img"), r.base), "time", Store.now()));
            return ok("感谢您的反馈");
        });

        // ---- ratings received ("积分"): as worker (type 1 comments) or as employer (type 2) ----
        s.on("score/personscore", r -> scores(r, "1"));
        s.on("score/businessscore", r -> scores(r, "2"));

        // ---- system messages ----
        s.on("message/system_message", r -> {
            User u = r.self();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> msg : r.st.msgs) {
                if (msg.get("userid").equals(u.id)) {
                    mine.add(0, msg);
                }
            }
            return ok("获取成功", page(mine, r.i("page")));
        });
        s.on("message/message_detail", r -> {
            User u = r.self();
            for (Map<String, Object> msg : r.st.msgs) {
                if (msg.get("id").equals(r.i("id")) && msg.get("userid").equals(u.id)) {
                    msg.put("is_read", 1);
                    return ok("获取成功");
                }
            }
            throw fail("消息不存在");
        });

        // ---- settings text, cities, banners ----
        s.on("tel/service_telephone", r -> ok("获取成功", m("id", 1, "telephone", Store.SERVICE_PHONE, "create_time", 0)));
        s.on("breach/breach_contract", r -> ok("获取成功", m("id", 1, "breach", Store.BREACH)));
        s.on("about/about_detail", r -> ok("获取成功", m("id", 2, "content", Store.ABOUT)));
        s.on("city/city_list", r -> {
            String parent = r.str("parentid").isEmpty() ? "0" : r.str("parentid");
            List<Map<String, Object>> out = new ArrayList<>();
            for (String c : Store.CITIES.split(";")) {
                String[] f = c.split(",");
                if (f[1].equals(parent)) {
                    out.add(m("id", Integer.parseInt(f[0]), "parentid", Integer.parseInt(f[1]), "level", Integer.parseInt(f[2]),
                            "name", f[3], "time", 0));
                }
            }
            return ok("获取成功", out);
        });
        s.on("banner/banner_list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] b : Store.BANNERS) {
                out.add(m("cid", Integer.parseInt(b[0]), "cimg", r.base + "img/" + b[1]));
            }
            return ok("获取成功", out);
        });
        s.on("banner/banner_detail", r -> {
            for (String[] b : Store.BANNERS) {
                if (b[0].equals(r.str("cid"))) {
                    return ok("获取成功", Collections.singletonList(m("cid", Integer.parseInt(b[0]),
                            "cimg", r.base + "img/" + b[1], "content", b[2], "ctime", "0")));
                }
            }
            throw fail("内容不存在");
        });
    }

    private static Map<String, Object> scores(Req r, String type) {
        int userid = r.i("userid");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment c : r.st.comments) {
            User rater = r.st.users.get(c.author);
            if (c.ratee == userid && c.type.equals(type)) {
                out.add(0, m("name", Store.name(rater), "headimg", str(rater.info.get("headimg")),
                        "businessname", Store.bizName(rater), "img", Store.logo(rater),
                        "comment", c.text, "score", c.score, "time", (long) c.time));
            }
        }
        return ok("获取成功", page(out, r.i("page")));
    }

    private static Map<String, Object> complaintJson(Store st, Map<String, Object> c, boolean detail) {
        Map<String, Object> o = m();
        o.putAll(c);
        Store.Job j = st.jobs.get((Integer) c.get("pid"));
        if (j != null) {
            User boss = st.users.get(j.userid);
            o.putAll(m("pname", j.f.get("pname"), "salary", j.f.get("salary"), "salarytype", j.f.get("salarytype"),
                    "qynum", j.qynum, "recruitnum", j.recruitnum, "businessid", String.valueOf(boss.id),
                    "businessname", Store.bizName(boss), "img", Store.logo(boss)));
        }
        if (!detail) {
            o.remove("describe");
            o.remove("complaint_img");
        }
        return o;
    }
}
