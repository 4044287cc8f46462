package com.garvitec.tchl.utils;

import android.widget.TextView;

import com.pridedor.sdmoney.common.Constants;

/**
 * Shared wording for job fields.
 */
public class CommonViewUtils {

    /**
     * "1".."4" as 日结, 周结, 月结, 完工结.
     */
    public static void setSalaryTypeView(TextView view, String salarytype) {
        view.setText(Constants.job.payTypes.get(salarytype));
    }

    /**
     * e.g. "150元/天" for a daily wage of 150.
     */
    public static void setSalaryView(TextView view, String salarytype, String salary) {
        // Any other salarytype gets no unit and reads e.g. "150元".
        String unit = "";
        if (Constants.job.PAY_DAY.equals(salarytype)) {
            unit = "/天";
        } else if (Constants.job.PAY_WEEK.equals(salarytype)) {
            unit = "/周";
        } else if (Constants.job.PAY_MONTH.equals(salarytype)) {
            unit = "/月";
        }
        view.setText(salary + "元" + unit);
    }

    public static void setPeopleNumView(TextView view, int qynum, int recruitnum) {
        // 3 signed of 10 wanted reads "已签约3/10人".
        view.setText("已签约" + qynum + "/" + recruitnum + "人");
    }

    /**
     * Complaint state: 0 waits for handling, anything else is handled.
     */
    public static void setCompalinView(TextView view, int state) {
        view.setText(state == 0 ? "待处理" : "已处理");
    }

    /**
     * Job codes "1"/"2"/"3" become 男/女/不限; profile text (男, 女, 保密) is shown as it is.
     */
    public static void setSexView(TextView view, String sex) {
        String label = Constants.job.sex.get(sex);
        view.setText(label != null ? label : sex);
    }
}
