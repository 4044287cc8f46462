// Stand-in for the backend's database: users, jobs, applications, wallet, messages, and the settings data it serves.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.fail;
import static backend.BackendServer.m;

/**
 * All state lives here while the server runs. Money is held in cents. Scores are stars x 10.
 * Application states (recruittype): 0 applied, 1 hired, 2 completion asked, 3 accepted, 4 cancelled,
 * 5 fired, 6 rated, 7 rejected, 8 complaint during work, 9 complaint after it.
 * Stored job pstate: 0 recruiting, 2 finished, 3 cancelled; a recruiting job whose start date has come
 * is reported as 1.
 */
class Store {
    /** Employer bond on publish, percent of salary x people x days: the wages held until accepted. */
    static final int BOND_PROP = 100;
    /** Worker bond per enrolment, percent of one salary unit; also the cancel penalty. */
    static final int WORKER_BOND_PROP = 10;
    static final long SMS_TTL_MS = 10 * 60 * 1000;
    static final String SERVICE_PHONE = "400-800-1234";
    static final String BREACH = "<p>违约扣款规则</p><p>1. 录用后开工前取消报名，扣除报名保证金。</p>"
            + "<p>2. 商家在开工前取消职位，向每位已录用者支付一份违约金。</p><p>3. 商家解雇已录用者，向其支付一份日薪作为补偿。</p>";
    static final String ABOUT = "同城兼职：连接学生与商家的兼职平台。";
    /** id,parentid,level,name; provinces and municipalities are level 1. */
    static final String CITIES = "1,0,1,北京市;2,0,1,上海市;3,0,1,天津市;4,0,1,重庆市;5,0,1,广东省;6,0,1,浙江省;"
            + "11,1,2,北京市;12,2,2,上海市;13,3,2,天津市;14,4,2,重庆市;51,5,2,广州市;52,5,2,深圳市;61,6,2,杭州市;62,6,2,宁波市;"
            + "111,11,3,东城区;112,11,3,西城区;113,11,3,朝阳区;114,11,3,海淀区;121,12,3,黄浦区;122,12,3,浦东新区";
    static final String[][] BANNERS = {{"1", "banner1.png", "<p>暑期兼职季，海量岗位等你来。</p>"},
            {"2", "banner2.png", "<p>实名认证商家，工资有保障。</p>"}};
    /** A 1x1 PNG served for the banner pictures. */
    static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    static class User {
        int id, loginidentity, person_auth = 2, pbusiness_auth = 2, cbusiness_auth = 2, registertime;
        String account, pwd, paypwd, client_id, ry_token;
        long balance, freeze;
        /** Profile text: name, headimg, sex, age, education, major, school, nativeplace, telephone, email, description, ... */
        final Map<String, String> info = new HashMap<>();
        /** Merchant profile from verification: businessname, img, introduction, place. */
        final Map<String, String> biz = new HashMap<>();
        /** Person verification as submitted. */
        final Map<String, String> person = new HashMap<>();
        String[] card;
        int cardTime;
    }

    static class Job {
        int id, userid, recruitnum, qynum, ptime, pstate, days;
        long salary, bond, bondLeft, workerBond;
        /** The publish request's text fields as sent. */
        final Map<String, String> f = new HashMap<>();
    }

    static class Apply {
        int id, pid, userid, state, time, personal_comment, business_comment, personal_complaint, business_complaint;
        long bond;
        boolean hidden;
    }

    static class Comment {
        int author, ratee, pid, score, time;
        String type, text;
    }

    static class Order {
        int userid;
        long cents;
        boolean paid;
    }

    final Random random = new Random();
    private int seq = 100;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Job> jobs = new LinkedHashMap<>();
    final List<Apply> applies = new ArrayList<>();
    final Set<String> follows = new HashSet<>();
    final Map<Integer, Map<String, Object>> addresses = new LinkedHashMap<>();
    final List<Map<String, Object>> msgs = new ArrayList<>();
    final List<Map<String, Object>> records = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<Integer, Map<String, Object>> complaints = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, Order> orders = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, Object[]> smsCodes = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();

    Store() {
        images.put("banner1.png", PIXEL);
        images.put("banner2.png", PIXEL);
    }

    int next() {
        return ++seq;
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    User byAccount(String account) {
        for (User u : users.values()) {
            if (u.account.equals(account)) {
                return u;
            }
        }
        return null;
    }

    User addUser(String account, String pwd) {
        User u = new User();
        u.id = 10000 + users.size() + 1;
        u.account = account;
        u.pwd = pwd;
        u.registertime = now();
        u.ry_token = u.id + "." + Long.toHexString(random.nextLong());
        u.info.put("telephone", account);
        users.put(u.id, u);
        return u;
    }

    // ---- SMS ----

    void issueCode(String account, String type) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(account + "/" + type, new Object[]{code, System.currentTimeMillis() + SMS_TTL_MS});
        BackendServer.smsSent(account, code);
    }

    void checkCode(String account, String type, String code) {
        Object[] c = smsCodes.get(account + "/" + type);
        if (c == null || !c[0].equals(code) || (Long) c[1] < System.currentTimeMillis()) {
            throw fail("验证码错误或已过期");
        }
        smsCodes.remove(account + "/" + type);
    }

    // ---- money, records, messages ----

    static long cents(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (RuntimeException e) {
            throw fail("金额格式不正确");
        }
    }

    static double yuan(long cents) {
        return cents / 100.0;
    }

    /** Moves money on u's balance and frozen amount and writes a wallet record (types: 1 recharge, 2 withdrawal,
     * 3 bond frozen, 4 bond returned, 5 penalty or payment out, 6 income). */
    void book(User u, int type, long balanceDelta, long freezeDelta, User other) {
        long before = u.balance;
        u.balance += balanceDelta;
        u.freeze += freezeDelta;
        long fee = balanceDelta != 0 ? balanceDelta : freezeDelta;
        records.add(m("userid", u.id, "type", type, "fee", yuan(fee), "before_fee", yuan(before), "after_fee", yuan(u.balance),
                "name", other == null ? "" : name(other), "businessname", other == null ? "" : bizName(other),
                "headimg", other == null ? "" : str(other.info.get("headimg")), "create_time", (long) now()));
    }

    /** Pays up to amount from the job's escrow (the employer's frozen bond) to the worker. */
    long payFromEscrow(Job j, User worker, long amount, int type) {
        long pay = Math.min(amount, j.bondLeft);
        if (pay > 0) {
            User boss = users.get(j.userid);
            j.bondLeft -= pay;
            book(boss, 5, 0, -pay, worker);
            book(worker, type, pay, 0, boss);
        }
        return pay;
    }

    void refundBond(Apply a) {
        if (a.bond > 0) {
            book(users.get(a.userid), 4, a.bond, -a.bond, users.get(jobs.get(a.pid).userid));
            a.bond = 0;
        }
    }

    void msg(int userid, int pid, int type, String title, String content) {
        msgs.add(m("id", next(), "userid", userid, "pid", pid, "type", type, "title", title, "content", content,
                "is_read", 0, "create_time", (long) now()));
    }

    // ---- users as the app reads them ----

    static String str(String s) {
        return s == null ? "" : s;
    }

    static String name(User u) {
        String n = u.info.get("name");
        return n == null || n.isEmpty() ? u.account : n;
    }

    static String bizName(User u) {
        String n = u.biz.get("businessname");
        return n == null || n.isEmpty() ? name(u) : n;
    }

    static String logo(User u) {
        String n = u.biz.get("img");
        return n == null || n.isEmpty() ? str(u.info.get("headimg")) : n;
    }

    static int isAuth(User u) {
        return u.cbusiness_auth == 1 ? 2 : u.pbusiness_auth == 1 ? 1 : 0;
    }

    /** Average of the ratings u received of this type ("1" as worker, "2" as employer), x10. */
    int score(int userid, String type) {
        int n = 0, sum = 0;
        for (Comment c : comments) {
            if (c.ratee == userid && c.type.equals(type)) {
                n++;
                sum += c.score;
            }
        }
        return n == 0 ? 0 : Math.round((float) sum / n);
    }

    int level(User u) {
        int n = 0;
        for (Comment c : comments) {
            if (c.ratee == u.id) {
                n++;
            }
        }
        return 1 + n / 5;
    }

    Map<String, Object> userJson(User u, boolean login) {
        Map<String, Object> o = m("userid", u.id, "account", u.account, "loginidentity", u.loginidentity,
                "is_auth", isAuth(u), "person_auth", u.person_auth, "pbusiness_auth", u.pbusiness_auth,
                "cbusiness_auth", u.cbusiness_auth, "personal_score", score(u.id, "1"), "business_score", score(u.id, "2"),
                "level", level(u), "balance", yuan(u.balance), "freeze", yuan(u.freeze), "coupon", "0",
                "idstr", String.valueOf(u.id), "business_str", "B" + u.id, "registertime", u.registertime,
                "paypwd", u.paypwd == null ? "" : "1");
        for (String k : new String[]{"name", "headimg", "sex", "age", "education", "major", "school", "nativeplace",
                "telephone", "email", "description", "award", "work_live", "school_work"}) {
            o.put(k, str(u.info.get(k)));
        }
        if (login) {
            o.put("client_id", str(u.client_id));
            o.put("ry_token", u.ry_token);
        }
        return o;
    }

    // ---- jobs ----

    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})");

    /** Reads yyyy-MM-dd (or the same digits with other separators); null when there is no date. */
    static LocalDate date(String s) {
        Matcher mt = DATE.matcher(s == null ? "" : s);
        return mt.find() ? LocalDate.of(Integer.parseInt(mt.group(1)), Integer.parseInt(mt.group(2)), Integer.parseInt(mt.group(3))) : null;
    }

    static boolean started(Job j) {
        LocalDate d = date(j.f.get("startdate"));
        return d != null && !LocalDate.now().isBefore(d);
    }

    static boolean ended(Job j) {
        LocalDate d = date(j.f.get("enddate"));
        return d != null && LocalDate.now().isAfter(d);
    }

    static int pstate(Job j) {
        return j.pstate == 0 && started(j) ? 1 : j.pstate;
    }

    Job job(int pid) {
        Job j = jobs.get(pid);
        if (j == null) {
            throw fail("职位不存在");
        }
        return j;
    }

    /** The user's latest application to the job, or null. */
    Apply apply(int pid, int userid) {
        Apply found = null;
        for (Apply a : applies) {
            if (a.pid == pid && a.userid == userid) {
                found = a;
            }
        }
        return found;
    }

    static boolean active(Apply a) {
        return a.state == 0 || a.state == 1 || a.state == 2 || a.state == 8;
    }

    /** Once the job has started and nobody is still at work on it, it is finished and the escrow left goes back. */
    void maybeFinish(Job j) {
        if (j.pstate != 0 || !started(j)) {
            return;
        }
        for (Apply a : applies) {
            if (a.pid == j.id && active(a)) {
                return;
            }
        }
        j.pstate = 2;
        releaseEscrow(j);
        msg(j.userid, j.id, 1, "职位已完成", "职位「" + j.f.get("pname") + "」已全部验收完成。");
    }

    void releaseEscrow(Job j) {
        if (j.bondLeft > 0) {
            book(users.get(j.userid), 4, j.bondLeft, -j.bondLeft, null);
            j.bondLeft = 0;
        }
    }

    static String payPwdCheck(User u, String md5) {
        if (u.paypwd == null) {
            throw fail("请先设置支付密码");
        }
        if (!u.paypwd.equalsIgnoreCase(md5)) {
            throw fail("支付密码错误");
        }
        return md5;
    }

    // ---- images ----

    /** Stores an inline image ("data:image/jpeg;base64,..." or bare base64) and returns its URL; null if empty. */
    String saveImage(String dataUri, String base) {
        if (dataUri == null || dataUri.trim().isEmpty()) {
            return null;
        }
        if (dataUri.startsWith("http")) {
            return dataUri;
        }
        String b64 = dataUri.substring(dataUri.indexOf(',') + 1).replaceAll("\\s", "");
        try {
            String name = next() + ".jpg";
            images.put(name, Base64.getDecoder().decode(b64));
            return base + "img/" + name;
        } catch (IllegalArgumentException e) {
            throw fail("图片格式不正确");
        }
    }

    String saveImages(String[] dataUris, String base) {
        StringBuilder sb = new StringBuilder();
        for (String s : dataUris) {
            String url = saveImage(s, base);
            if (url != null) {
                sb.append(sb.length() == 0 ? "" : ",").append(url);
            }
        }
        return sb.toString();
    }
}
