// Stand-in for the backend's job side: publish, list, detail, follow, applications through their states, ratings, employer pages, work addresses.
package backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.Apply;
import backend.Store.Comment;
import backend.Store.Job;
import backend.Store.User;

import static backend.BackendServer.fail;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.Store.bizName;
import static backend.Store.name;
import static backend.Store.str;
import static backend.Store.yuan;

/**
 * Money flow: publishing freezes the employer's bond (salary x people x days, the wages held in escrow);
 * accepting a worker's completion pays that worker's share from it, firing pays one salary unit, and a
 * cancelled or finished job returns the rest. Enrolling freezes the worker's bond (WORKER_BOND_PROP % of
 * one salary unit); it comes back when the application ends, except when a hired worker cancels.
 */
final class JobHandlers {
    /** listtype "1".."5" are Home's shortcuts 日常, 周末, 寒暑假, 实习, 长期; this is the pcate (Constants.job) of each.
     * The filter's position_type uses the same order. */
    static final String[] CATE = {null, "2", "1", "3", "4", "5"};
    static final String[] JOB_FIELDS = {"pname", "pcate", "psex", "page", "peducation", "pother", "salarytype", "salary",
            "startdate", "enddate", "starttime", "endtime", "workplace", "latitude", "longitude", "pdescribe", "attention",
            "laborcontract"};

    private JobHandlers() {
    }

    static long bond(long salaryCents, int people, int days) {
        return salaryCents * people * days * Store.BOND_PROP / 100;
    }

    static Job ownJob(Req r, int me) {
        Job j = r.st.job(r.i("pid"));
        if (j.userid != me) {
            throw fail("职位不存在");
        }
        return j;
    }

    /** Tab of an application: 0 applied, 1 hired before the start, 2 at work, 3 done, 4 cancelled or rejected. */
    static int tab(Apply a, Job j) {
        switch (a.state) {
            case 0:
                return 0;
            case 1:
                return Store.started(j) ? 2 : 1;
            case 2:
            case 8:
                return 2;
            case 4:
            case 7:
                return 4;
            default:
                return 3;
        }
    }

    static double[] latLng(String lat, String lng) {
        try {
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    static int applicants(Store st, Job j) {
        int n = 0;
        for (Apply a : st.applies) {
            if (a.pid == j.id) {
                n++;
            }
        }
        return n;
    }

    /** What cancelling the job deducts (Store.BREACH rule 2): one worker bond for each hired worker. */
    static long cancelPenalty(Store st, Job j) {
        long sum = 0;
        for (Apply a : st.applies) {
            if (a.pid == j.id && a.state == 1) {
                sum += j.workerBond;
            }
        }
        return sum;
    }

    static void routes(BackendServer s) {
        s.on("position/position_bond", r -> {
            long bond = bond(Store.cents(r.need("salary", "薪资")), r.i("recruitnum"), Math.max(r.i("days"), 1));
            return ok("获取成功", m("id", 0, "bond", BigDecimal.valueOf(bond, 2).toPlainString(), "bond_prop", Store.BOND_PROP));
        });
        s.on("position/publish", r -> {
            User u = r.self();
            Job j = new Job();
            for (String k : JOB_FIELDS) {
                j.f.put(k, r.str(k));
            }
            r.need("pname", "职位名称");
            r.need("pcate", "兼职类型");
            r.need("salarytype", "结算方式");
            r.need("salary", "薪资");
            r.need("workplace", "工作地点");
            j.salary = Store.cents(j.f.get("salary"));
            j.recruitnum = r.i("recruitnum");
            LocalDate start = Store.date(j.f.get("startdate")), end = Store.date(j.f.get("enddate"));
            if (j.salary <= 0 || j.recruitnum <= 0) {
                throw fail("请填写正确的薪资和招聘人数");
            }
            if (start == null || end == null || end.isBefore(start) || end.isBefore(LocalDate.now())) {
                throw fail("工作日期不正确");
            }
            if (u.pbusiness_auth != 1 && u.cbusiness_auth != 1) {
                throw fail("请先完成商家认证");
            }
            Store.payPwdCheck(u, r.str("pay_pwd"));
            j.days = (int) ChronoUnit.DAYS.between(start, end) + 1;
            j.bond = bond(j.salary, j.recruitnum, j.days);
            if (u.balance < j.bond) {
                throw new Fail(205, "余额不足，请充值");
            }
            if (j.f.get("psex").isEmpty()) {
                j.f.put("psex", "3");
            }
            j.id = r.st.next();
            j.userid = u.id;
            j.ptime = Store.now();
            j.workerBond = Math.max(1, j.salary * Store.WORKER_BOND_PROP / 100);
            j.f.put("pimg", r.st.saveImages(r.arr("pimg"), r.base));
            r.st.book(u, 3, -j.bond, j.bond, null);
            j.bondLeft = j.bond;
            r.st.jobs.put(j.id, j);
            r.st.msg(u.id, j.id, 1, "职位发布成功", "职位「" + j.f.get("pname") + "」已发布，冻结保证金" + yuan(j.bond) + "元。");
            return ok("发布成功");
        });
        s.on("position/position_list", r -> {
            String type = r.str("listtype"), kw = r.str("keyword"), city = r.str("address").replaceAll("[市省]$", "");
            int viewer = r.i("userid"), cate = r.i("position_type"), sex = r.i("sex"), pay = r.i("salary_type");
            double[] here = latLng(r.str("latitude"), r.str("longitude"));
            List<Job> found = new ArrayList<>();
            for (Job j : r.st.jobs.values()) {
                User boss = r.st.users.get(j.userid);
                if (j.pstate != 0 || Store.ended(j)
                        || !j.f.get("workplace").contains(city)
                        || !(j.f.get("pname").contains(kw) || j.f.get("pdescribe").contains(kw) || bizName(boss).contains(kw))
                        || type.matches("[1-5]") && !CATE[Integer.parseInt(type)].equals(j.f.get("pcate"))
                        || type.equals("6") && !r.st.follows.contains(viewer + ":" + j.id)
                        || cate >= 1 && cate <= 5 && !CATE[cate].equals(j.f.get("pcate"))
                        || (sex == 1 || sex == 2) && !j.f.get("psex").equals(String.valueOf(sex)) && !j.f.get("psex").equals("3")
                        || pay > 0 && !j.f.get("salarytype").equals(String.valueOf(pay))) {
                    continue;
                }
                found.add(j);
            }
            Comparator<Job> order = (a, b) -> b.id - a.id;
            if (type.equals("7")) {
                order = Comparator.<Job>comparingInt(j -> -applicants(r.st, j)).thenComparing(order);
            } else if (type.equals("9") && here != null) {
                order = Comparator.comparingDouble(j -> {
                    double[] p = latLng(j.f.get("latitude"), j.f.get("longitude"));
                    return p == null ? Double.MAX_VALUE : km(here, p);
                });
            } else if (type.equals("10")) {
                order = Comparator.<Job>comparingInt(j -> -r.st.score(j.userid, "2")).thenComparing(order);
            }
            found.sort(order);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Job j : page(found, r.i("page"))) {
                User boss = r.st.users.get(j.userid);
                double[] p = latLng(j.f.get("latitude"), j.f.get("longitude"));
                out.add(m("pid", j.id, "id", j.id, "pname", j.f.get("pname"), "salary", j.f.get("salary"),
                        "salarytype", j.f.get("salarytype"), "qynum", j.qynum, "recruitnum", j.recruitnum, "userid", boss.id,
                        "businessname", bizName(boss), "img", Store.logo(boss), "is_auth", Store.isAuth(boss),
                        "limit", here == null || p == null ? "" : String.format(Locale.ROOT, "%.1f", km(here, p))));
            }
            return ok("获取成功", out);
        });
        s.on("position/position_detail", r -> {
            Job j = r.st.job(r.i("pid"));
            User boss = r.st.users.get(j.userid);
            int viewer = r.i("userid");
            Apply a = r.st.apply(j.id, viewer);
            Map<String, Object> o = m("pid", j.id);
            o.putAll(j.f);
            o.putAll(m("ptime", String.valueOf(j.ptime), "userid", boss.id, "businessid", String.valueOf(boss.id),
                    "businessname", bizName(boss), "img", Store.logo(boss), "is_auth", Store.isAuth(boss),
                    "score", r.st.score(boss.id, "2"), "recruitnum", j.recruitnum, "qynum", j.qynum,
                    "position_bond", yuan(j.workerBond), "cancel_money", yuan(a != null && a.state == 1 ? a.bond : 0), "pstate", Store.pstate(j),
                    "ishot", applicants(r.st, j) >= 5 ? 1 : 0, "is_follow", r.st.follows.contains(viewer + ":" + j.id) ? 1 : 0,
                    "is_enroll", a == null ? 0 : 1, "recruittype", a == null ? "" : String.valueOf(a.state)));
            for (String k : new String[]{"latitude", "longitude"}) {
                if (latLng(j.f.get(k), "0") == null) {
                    o.put(k, "0");
                }
            }
            return ok("获取成功", o);
        });
        s.on("positionjob/follow", r -> {
            User u = r.self();
            if (!r.st.follows.add(u.id + ":" + r.st.job(r.i("pid")).id)) {
                throw fail("已关注该职位");
            }
            return ok("关注成功");
        });
        s.on("positionjob/cancel_follow", r -> {
            if (!r.st.follows.remove(r.self().id + ":" + r.i("pid"))) {
                throw fail("未关注该职位");
            }
            return ok("取消关注成功");
        });

        // ---- the worker's side of an application ----
        s.on("positionjob/enroll", r -> {
            User u = r.self();
            Job j = r.st.job(r.i("pid"));
            if (u.loginidentity != 0) {
                throw fail("请切换为个人身份后报名");
            }
            if (j.userid == u.id) {
                throw fail("不能报名自己发布的职位");
            }
            Store.payPwdCheck(u, r.str("pay_pwd"));
            Apply old = r.st.apply(j.id, u.id);
            if (old != null && old.state != 4) {
                throw fail("您已报名该职位");
            }
            if (j.pstate != 0 || Store.ended(j)) {
                throw fail("该职位已停止招聘");
            }
            if (j.qynum >= j.recruitnum) {
                throw fail("招聘人数已满");
            }
            if (u.balance < j.workerBond) {
                throw new Fail(205, "余额不足，请充值");
            }
            Apply a = new Apply();
            a.id = r.st.next();
            a.pid = j.id;
            a.userid = u.id;
            a.time = Store.now();
            a.bond = j.workerBond;
            r.st.applies.add(a);
            r.st.book(u, 3, -a.bond, a.bond, r.st.users.get(j.userid));
            r.st.msg(j.userid, j.id, 1, "新的报名", name(u) + "报名了职位「" + j.f.get("pname") + "」。");
            return ok("报名成功");
        });
        s.on("positionjob/cancel_enroll", r -> {
            User u = r.self();
            Job j = r.st.job(r.i("pid"));
            Store.payPwdCheck(u, r.str("pay_pwd"));
            Apply a = r.st.apply(j.id, u.id);
            if (a == null || a.state != 0 && a.state != 1) {
                throw fail("当前状态不能取消报名");
            }
            if (a.state == 1 && Store.started(j)) {
                throw fail("工作已开始，不能取消报名");
            }
            long penalty = a.state == 1 ? a.bond : 0;
            if (a.state == 1) {
                j.qynum--;
            }
            a.state = 4;
            r.st.refundBond(a);
            User boss = r.st.users.get(j.userid);
            if (penalty > 0) {
                r.st.book(u, 5, -penalty, 0, boss);
                r.st.book(boss, 6, penalty, 0, u);
                r.st.msg(u.id, j.id, 2, "违约扣款", "录用后取消报名，扣除违约金" + yuan(penalty) + "元。");
            }
            r.st.msg(boss.id, j.id, 1, "取消报名", name(u) + "取消了职位「" + j.f.get("pname") + "」的报名。");
            return ok(penalty > 0 ? "已取消报名，扣除违约金" + yuan(penalty) + "元" : "取消报名成功");
        });
        s.on("positionjob/apply_finish", r -> {
            User u = r.self();
            Job j = r.st.job(r.i("pid"));
            Apply a = r.st.apply(j.id, u.id);
            if (a == null || a.state != 1 && a.state != 8) {
                throw fail(a != null && a.state == 2 ? "已申请完工，请等待验收" : "当前状态不能申请完工");
            }
            a.state = 2;
            r.st.msg(j.userid, j.id, 1, "申请完工", name(u) + "申请完成职位「" + j.f.get("pname") + "」，请验收。");
            return ok("已申请完工，等待商家验收");
        });
        s.on("positionjob/delete_enroll", r -> {
            Apply a = r.st.apply(r.i("pid"), r.self().id);
            if (a == null || Store.active(a)) {
                throw fail("当前状态不能删除");
            }
            a.hidden = true;
            return ok("删除成功");
        });
        s.on("personal/myenroll", r -> {
            User u = r.self();
            String tab = r.str("enrollstate");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Apply a : r.st.applies) {
                Job j = r.st.jobs.get(a.pid);
                if (a.userid == u.id && !a.hidden && a == r.st.apply(j.id, u.id) && String.valueOf(Math.min(tab(a, j) + 1, 4)).equals(tab)) {
                    found.add(0, m("pid", j.id, "pname", j.f.get("pname"), "pstate", Store.pstate(j), "salary", j.f.get("salary"),
                            "salarytype", j.f.get("salarytype"), "startdate", j.f.get("startdate"), "starttime", j.f.get("starttime"),
                            "qynum", j.qynum, "recruitnum", j.recruitnum, "recruittype", String.valueOf(a.state),
                            "cancel_money", yuan(a.state == 1 ? a.bond : 0), "userid", j.userid, "personal_comment", a.personal_comment,
                            "business_comment", a.business_comment, "personal_complaint", a.personal_complaint,
                            "business_complaint", a.business_complaint));
                }
            }
            return ok("获取成功", page(found, r.i("page")));
        });
        // type "1": the employer rates the worker; "2": the worker rates the employer. Stars come as text, kept x10.
        s.on("positionjob/comment", r -> {
            User u = r.self();
            String type = r.str("type");
            int ratee = r.i("bpuserid");
            Job j = r.st.job(r.i("pid"));
            if (!type.equals("1") && !type.equals("2") || (type.equals("1") ? j.userid != u.id : j.userid != ratee)) {
                throw fail("评价对象不正确");
            }
            Apply a = r.st.apply(j.id, type.equals("1") ? ratee : u.id);
            if (a == null || a.state != 3 && a.state != 5 && a.state != 6 && a.state != 9) {
                throw fail("当前状态不能评价");
            }
            if ((type.equals("1") ? a.business_comment : a.personal_comment) == 1) {
                throw fail("您已评价过");
            }
            Comment c = new Comment();
            c.author = u.id;
            c.ratee = ratee;
            c.pid = j.id;
            c.type = type;
            c.text = r.str("comment");
            try {
                c.score = Math.max(0, Math.min(50, Math.round(Float.parseFloat(r.str("score")) * 10)));
            } catch (NumberFormatException e) {
                throw fail("请选择评分");
            }
            c.time = Store.now();
            r.st.comments.add(c);
            a.state = 6;
            if (type.equals("1")) {
                a.business_comment = 1;
            } else {
                a.personal_comment = 1;
            }
            r.st.msg(ratee, j.id, 1, "收到评价", name(u) + "对职位「" + j.f.get("pname") + "」给出了" + c.score / 10f + "星评价。");
            return ok("评价成功");
        });

        // ---- the employer's side ----
        s.on("position/my_position", r -> {
            User u = r.self();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Job j : r.st.jobs.values()) {
                if (j.userid == u.id) {
                    found.add(0, m("pid", j.id, "pname", j.f.get("pname"), "pstate", Store.pstate(j), "qynum", j.qynum,
                            "recruitnum", j.recruitnum, "salary", j.f.get("salary"), "salarytype", j.f.get("salarytype"),
                            "startdate", j.f.get("startdate"), "cancel_money", yuan(cancelPenalty(r.st, j))));
                }
            }
            return ok("获取成功", page(found, r.i("page")));
        });
        s.on("position/my_position_detail", r -> {
            User u = r.st.users.get(r.me());
            Job j = ownJob(r, u.id);
            return ok("获取成功", m("id", j.id, "pid", j.id, "pname", j.f.get("pname"), "pstate", Store.pstate(j),
                    "qynum", j.qynum, "recruitnum", j.recruitnum, "salary", j.f.get("salary"), "salarytype", j.f.get("salarytype"),
                    "startdate", j.f.get("startdate"), "cancel_money", yuan(cancelPenalty(r.st, j)), "fire_money", yuan(j.salary),
                    "businessname", bizName(u), "img", Store.logo(u), "is_auth", Store.isAuth(u), "userid", u.id));
        });
        s.on("position/cancel_position", r -> {
            User u = r.self();
            Job j = ownJob(r, u.id);
            Store.payPwdCheck(u, r.str("pay_pwd"));
            if (j.pstate != 0) {
                throw fail("职位已结束");
            }
            if (Store.started(j)) {
                throw fail("工作已开始，不能取消职位");
            }
            for (Apply a : r.st.applies) {
                if (a.pid == j.id && (a.state == 0 || a.state == 1)) {
                    User w = r.st.users.get(a.userid);
                    if (a.state == 1) {
                        r.st.payFromEscrow(j, w, j.workerBond, 6);
                    }
                    a.state = a.state == 0 ? 7 : 4;
                    r.st.refundBond(a);
                    r.st.msg(w.id, j.id, 1, "职位取消", "职位「" + j.f.get("pname") + "」已被商家取消，保证金已退回。");
                }
            }
            j.qynum = 0;
            j.pstate = 3;
            r.st.releaseEscrow(j);
            return ok("职位已取消");
        });
        s.on("positionjob/enroll_list", r -> {
            User u = r.self();
            Job j = ownJob(r, u.id);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Apply a : r.st.applies) {
                if (a.pid == j.id && String.valueOf(tab(a, j)).equals(r.str("recruittype"))) {
                    User w = r.st.users.get(a.userid);
                    found.add(m("userid", w.id, "name", name(w), "headimg", str(w.info.get("headimg")), "sex", str(w.info.get("sex")),
                            "telephone", str(w.info.get("telephone")), "level", r.st.level(w), "recruittype", a.state,
                            "fire_money", yuan(j.salary), "personal_comment", a.personal_comment,
                            "business_comment", a.business_comment, "personal_complaint", a.personal_complaint,
                            "business_complaint", a.business_complaint));
                }
            }
            return ok("获取成功", page(found, r.i("page")));
        });
        // userid here is the applicant, not the caller
        s.on("positionjob/admit", r -> {
            Job j = ownJob(r, r.me());
            Apply a = r.st.apply(j.id, r.i("userid"));
            if (a == null || a.state != 0) {
                throw fail("当前状态不能录取");
            }
            if (j.qynum >= j.recruitnum) {
                throw fail("招聘人数已满");
            }
            a.state = 1;
            j.qynum++;
            r.st.msg(a.userid, j.id, 1, "录取通知", "恭喜，您已被职位「" + j.f.get("pname") + "」录取。");
            return ok("录取成功");
        });
        // userid is the applicant; when it is the employer (as older app code sends), every pending applicant is rejected
        s.on("positionjob/reject", r -> {
            int me = r.me();
            Job j = ownJob(r, me);
            int who = r.i("userid");
            List<Apply> targets = new ArrayList<>();
            for (Apply a : r.st.applies) {
                if (a.pid == j.id && a.state == 0 && (who == me || a.userid == who) && a == r.st.apply(j.id, a.userid)) {
                    targets.add(a);
                }
            }
            if (targets.isEmpty()) {
                throw fail("当前状态不能拒绝");
            }
            for (Apply a : targets) {
                a.state = 7;
                r.st.refundBond(a);
                r.st.msg(a.userid, j.id, 1, "报名结果", "很遗憾，您报名的职位「" + j.f.get("pname") + "」未被录取，保证金已退回。");
            }
            return ok("已拒绝");
        });
        s.on("positionjob/fire", r -> {
            User boss = r.self();
            Job j = ownJob(r, boss.id);
            Apply a = r.st.apply(j.id, r.i("fireuserid"));
            if (a == null || a.state != 1) {
                throw fail("当前状态不能解雇");
            }
            User w = r.st.users.get(a.userid);
            a.state = 5;
            j.qynum--;
            r.st.refundBond(a);
            long paid = r.st.payFromEscrow(j, w, j.salary, 6);
            r.st.msg(w.id, j.id, 1, "解雇通知", "您已被职位「" + j.f.get("pname") + "」解雇，获得补偿" + yuan(paid) + "元。");
            r.st.msg(boss.id, j.id, 2, "违约扣款", "解雇" + name(w) + "，支付补偿" + yuan(paid) + "元。");
            r.st.maybeFinish(j);
            return ok("解雇成功");
        });
        s.on("positionjob/accept_finish", r -> {
            User boss = r.self();
            Job j = ownJob(r, boss.id);
            Apply a = r.st.apply(j.id, r.i("s_userid"));
            if (a == null || a.state != 2) {
                throw fail("当前状态不能验收");
            }
            User w = r.st.users.get(a.userid);
            a.state = 3;
            r.st.refundBond(a);
            long paid = r.st.payFromEscrow(j, w, j.bond / j.recruitnum, 6);
            r.st.msg(w.id, j.id, 1, "验收通过", "职位「" + j.f.get("pname") + "」已验收，工资" + yuan(paid) + "元已到账。");
            r.st.maybeFinish(j);
            return ok("验收成功");
        });

        // ---- company pages (businessid = the employer's userid) ----
        s.on("business/business_detail", r -> {
            User b = r.st.users.get(r.i("businessid"));
            if (b == null) {
                throw fail("商家不存在");
            }
            return ok("获取成功", m("userid", b.id, "businessname", bizName(b), "img", Store.logo(b),
                    "introduction", str(b.biz.get("introduction")), "level", r.st.level(b), "place", str(b.biz.get("place")),
                    "score", r.st.score(b.id, "2")));
        });
        s.on("business/business_position", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Job j : r.st.jobs.values()) {
                if (j.userid == r.i("businessid") && j.pstate == 0) {
                    out.add(0, m("pid", j.id, "pname", j.f.get("pname"), "qynum", j.qynum, "recruitnum", j.recruitnum,
                            "salary", j.f.get("salary"), "salarytype", j.f.get("salarytype")));
                }
            }
            return ok("获取成功", out);
        });
        s.on("business/business_comment", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Comment c : r.st.comments) {
                if (c.ratee == r.i("businessid") && c.type.equals("2")) {
                    User rater = r.st.users.get(c.author);
                    out.add(0, m("account", rater.account, "headimg", str(rater.info.get("headimg")), "comment", c.text,
                            "score", c.score, "time", (long) c.time));
                }
            }
            return ok("获取成功", out);
        });

        // ---- work addresses (businessid = the employer's userid) ----
        s.on("address/address_list", r -> {
            User u = r.self("businessid");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : r.st.addresses.values()) {
                if (a.get("businessid").equals(u.id)) {
                    out.add(0, a);
                }
            }
            return ok("获取成功", out);
        });
        s.on("address/add_address", r -> {
            User u = r.self("businessid");
            int id = r.st.next();
            r.st.addresses.put(id, m("id", id, "businessid", u.id, "place", r.need("place", "地址"),
                    "placedetail", r.str("placedetail"), "latitude", r.str("latitude"), "longitude", r.str("longitude"),
                    "time", Store.now()));
            return ok("添加成功");
        });
        s.on("address/edit_address", r -> {
            Map<String, Object> a = ownAddress(r, r.self("businessid"));
            a.putAll(m("place", r.need("place", "地址"), "placedetail", r.str("placedetail"),
                    "latitude", r.str("latitude"), "longitude", r.str("longitude")));
            return ok("修改成功");
        });
        s.on("address/delete_address", r -> {
            r.st.addresses.remove(ownAddress(r, r.st.users.get(r.me())).get("id"));
            return ok("删除成功");
        });
    }

    private static Map<String, Object> ownAddress(Req r, User u) {
        Map<String, Object> a = r.st.addresses.get(r.i("id"));
        if (a == null || !a.get("businessid").equals(u.id)) {
            throw fail("地址不存在");
        }
        return a;
    }
}
