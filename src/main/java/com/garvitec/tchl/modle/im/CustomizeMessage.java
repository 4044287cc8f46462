/*
 * Defines an IM message content type tagged "app:custom" that carries a job card: text content,
 * extra data, job id and name, salary and salary type, two counts, business name and logo, plus
 * optional user and mention info. encode turns these into UTF-8 JSON, replacing [/uXXXX] tags in
 * the content with characters and leaving out empty optional strings. The byte[] constructor reads
 * the JSON back key by key. writeToParcel and the Parcel constructor copy the same fields in one
 * fixed order. obtain and the String constructor set only the content.
 */
package com.garvitec.tchl.modle.im;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.garvitec.tchl.modle.resp.JobStructionDetailResp;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:custom", flag = 3)
@SuppressLint("ParcelCreator")
public class CustomizeMessage extends MessageContent {
	private static final String TAG = "CustomizeMessage";
	/**
	 * 消息内容
	 */
	private String content;

	/**
	 * 消息附带数据，SDK仅传输该字段，不解析
	 */
	protected String extra;

	/**
	 * 消息编码
	 * 
	 * @return 对消息内容编码后的数据
	 */
	@Override
	public byte[] encode() {
		JSONObject jsonObj = new JSONObject();
		try {
			// content is written even when empty, but it must be non-null, since getEmotion passes
			// it to Pattern.matcher, which throws on null.
			jsonObj.put("content", getEmotion(this.getContent()));
			if (!TextUtils.isEmpty(this.getExtra())) {
				jsonObj.put("extra", this.getExtra());
			}
			if (!TextUtils.isEmpty(this.getPname())) {
				jsonObj.put("pname", this.getPname());
			}
			if (!TextUtils.isEmpty(this.getPid())) {
				jsonObj.put("pid", this.getPid());
			}
			if (!TextUtils.isEmpty(this.getSalary())) {
				jsonObj.put("salary", this.getSalary());
			}
			if (!TextUtils.isEmpty(this.getSalarytype())) {
				jsonObj.put("salarytype", this.getSalarytype());
			}

			// Both counts are always written, 0 included, unlike the strings, which are left out
			// when empty.
			jsonObj.put("qynum", this.getQynum());

			jsonObj.put("recruitnum", this.getRecruitnum());

			if (!TextUtils.isEmpty(this.getBussinessname())) {
				jsonObj.put("bussinessname", this.getBussinessname());
			}
			if (!TextUtils.isEmpty(this.getBussinesslogo())) {
				jsonObj.put("bussinesslogo", this.getBussinesslogo());
			}

			// User and mention info go in only when the base class returns a JSON object for them.
			if (this.getJSONUserInfo() != null) {
				jsonObj.putOpt("user", this.getJSONUserInfo());
			}

			if (this.getJsonMentionInfo() != null) {
				jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
			}

		} catch (JSONException e) {
			// Only logged: keys put before the failure are still encoded below, and later keys are
			// lost.
			Log.e("CustomizeMessage", "JSONException " + e.getMessage());
		}

		try {
			// Java requires every platform to support UTF-8, so this catch does not fire for this
			// charset name.
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 将内容中的 [/uXXXX] 标记替换为对应码点的字符
	 * @param content
	 * @return
	 */
	private String  getEmotion(String content) {
		// Captures the hex digits between [/u and ]; for example, "a[/u41]b" gives group 1 "41".
		String reg = "\\[/u([0-9A-Fa-f]+)\\]";
		Pattern pattern = Pattern.compile(reg);
		Matcher matcher = pattern.matcher(content);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			String emotion;
			try {
				// Reads the digits as a base-16 code point, so "41" gives 65 and "a[/u41]b"
				// becomes "aAb"; values above FFFF become a surrogate pair. Too many digits for an
				// int throw NumberFormatException, and a value past the Unicode range makes
				// toChars throw; both are IllegalArgumentException.
				emotion = String.valueOf(Character.toChars(Integer.parseInt(matcher.group(1), 16)));
			} catch (IllegalArgumentException e) {
				// Not a code point: the tag stays as it was typed.
				emotion = matcher.group();
			}
			// quoteReplacement makes $ and \ in the replacement literal; without it,
			// appendReplacement would read them as group references or escapes.
			matcher.appendReplacement(sb, Matcher.quoteReplacement(emotion));
		}
		// Adds the text after the last tag; with no tags at all, the result equals the input.
		matcher.appendTail(sb);
		return sb.toString();
	}
	/**
	 * Lets Android rebuild a message from a Parcel through the Parcel constructor.
	 */
	public static final Creator<CustomizeMessage> CREATOR = new Creator<CustomizeMessage>() {

		@Override
		public CustomizeMessage createFromParcel(Parcel source) {
			return new CustomizeMessage(source);
		}

		@Override
		public CustomizeMessage[] newArray(int size) {
			return new CustomizeMessage[size];
		}
	};
	// 空参构造
	public CustomizeMessage() {

	}

	/**
	 * 构造函数
	 * 
	 * @param content 消息内容
	 * @return  CustomizeMessage
	 */
	public static CustomizeMessage obtain(String content) {
		// Other fields stay null or 0, so encode of such a message writes content plus qynum 0 and
		// recruitnum 0, and user or mention info if present.
		CustomizeMessage model = new CustomizeMessage();
		model.setContent(content);
		return model;
	};

	// 初始化 ,将接受的消息体的JSON 转换成具体的消息
	public CustomizeMessage(byte[] data) {
		String jsonStr = null;
		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// If the bytes are not valid JSON, the exception is only logged and every field keeps its
		// default.
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			// has() keeps a missing key's field at null or 0; optString alone would turn a missing
			// key into an empty string.
			if (jsonObj.has("content")) {
				this.setContent(jsonObj.optString("content"));
			}
			if (jsonObj.has("extra")) {
				this.setExtra(jsonObj.optString("extra"));
			}
			if (jsonObj.has("pname")) {
				this.setPname(jsonObj.optString("pname"));
			}
			if (jsonObj.has("pid")) {
				this.setPid(jsonObj.optString("pid"));
			}
			if (jsonObj.has("salary")) {
				this.setSalary(jsonObj.optString("salary"));
			}
			if (jsonObj.has("bussinessname")) {
				this.setBussinessname(jsonObj.optString("bussinessname"));
			}
			if (jsonObj.has("bussinesslogo")) {
				this.setBussinesslogo(jsonObj.optString("bussinesslogo"));
			}
			if (jsonObj.has("salarytype")) {
				this.setSalarytype(jsonObj.optString("salarytype"));
			}
			if (jsonObj.has("qynum")) {
				// optInt gives 0 when the value can't be read as a number, such as "abc", while a
				// numeric string such as "5" gives 5.
				this.setQynum(jsonObj.optInt("qynum"));
			}
			if (jsonObj.has("recruitnum")) {
				this.setRecruitnum(jsonObj.optInt("recruitnum"));
			}
			if (jsonObj.has("user")) {
				// getJSONObject throws if user is present but is not an object, and the catch then
				// skips the remaining key, mentionedInfo.
				this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
			}
			if (jsonObj.has("mentionedInfo")) {
				this.setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
			}
		} catch (JSONException e) {
			Log.e("CustomizeMessage", "JSONException " + e.getMessage());
		}

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Written in the order extra, content, pname, pid, qynum, recruitnum, salary, salarytype,
		// logo, name, user, mentions; the Parcel constructor reads in exactly this order, so
		// moving one write alone shifts every later field.
		ParcelUtils.writeToParcel(dest, this.getExtra());// 该类为工具类，对消息中属性进行序列化
		ParcelUtils.writeToParcel(dest, this.getContent());// 该类为工具类，对消息中属性进行序列化
		ParcelUtils.writeToParcel(dest, this.getPname());// 该类为工具类，对消息中属性进行序列化
		ParcelUtils.writeToParcel(dest, this.getPid());// 该类为工具类，对消息中属性进行序列化
		ParcelUtils.writeToParcel(dest, this.getQynum());// 该类为工具类，对消息中属性进行序列化
		ParcelUtils.writeToParcel(dest, this.getRecruitnum());// 该类为工具类，对消息中属性进行序列化
		ParcelUtils.writeToParcel(dest, this.getSalary());// 该类为工具类，对消息中属性进行序列化
		ParcelUtils.writeToParcel(dest, this.getSalarytype());// 该类为工具类，对消息中属性进行序列化
		ParcelUtils.writeToParcel(dest, this.getBussinesslogo());// 该类为工具类，对消息中属性进行序列化
		ParcelUtils.writeToParcel(dest, this.getBussinessname());// 该类为工具类，对消息中属性进行序列化
		ParcelUtils.writeToParcel(dest, this.getUserInfo());// 该类为工具类，对消息中属性进行序列化
		ParcelUtils.writeToParcel(dest, this.getMentionedInfo());// 该类为工具类，对消息中属性进行序列化

	}

	// 给消息赋值，读取顺序与 writeToParcel 写入顺序一致
	public CustomizeMessage(Parcel in) {

		this.setExtra(ParcelUtils.readFromParcel(in));// 该类为工具类，对消息中属性进行反序列化
		this.setContent(ParcelUtils.readFromParcel(in));// 该类为工具类，对消息中属性进行反序列化
		this.setPname(ParcelUtils.readFromParcel(in));// 该类为工具类，对消息中属性进行反序列化
		this.setPid(ParcelUtils.readFromParcel(in));// 该类为工具类，对消息中属性进行反序列化
		this.setQynum(ParcelUtils.readIntFromParcel(in));// 该类为工具类，对消息中属性进行反序列化
		this.setRecruitnum(ParcelUtils.readIntFromParcel(in));// 该类为工具类，对消息中属性进行反序列化
		this.setSalary(ParcelUtils.readFromParcel(in));// 该类为工具类，对消息中属性进行反序列化
		this.setSalarytype(ParcelUtils.readFromParcel(in));// 该类为工具类，对消息中属性进行反序列化
		this.setBussinesslogo(ParcelUtils.readFromParcel(in));// 该类为工具类，对消息中属性进行反序列化
		this.setBussinessname(ParcelUtils.readFromParcel(in));// 该类为工具类，对消息中属性进行反序列化

		this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));// 该类为工具类，对消息中属性进行反序列化
		this.setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));// 该类为工具类，对消息中属性进行反序列化

	}

	public CustomizeMessage(String content) {
		setContent(content);

	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	/*
	 * 消息描述
	  */
	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors or other special objects.
		return 0;
	}

	/**
	 * 获取消息的内容
	 * @return
	 */
	@Override
	public List<String> getSearchableWord() {
		List<String> result = new ArrayList<>();
		// Only content is searchable, not the job fields; a null content is added as a null entry.
		result.add(content);
		return result;
	}

	private String pid;
	private String pname;
	private String salary;

	private String bussinessname;
	private String bussinesslogo;
	private String salarytype;
	private int qynum;
	private int recruitnum;
	/**
	 * Not encoded or parcelled, so a message built from bytes or a Parcel has it null until
	 * setJobValue is called.
	 */
	private JobStructionDetailResp jobValue;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public String getSalary() {
		return salary;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public String getBussinessname() {
		return bussinessname;
	}

	public void setBussinessname(String bussinessname) {
		this.bussinessname = bussinessname;
	}

	public String getBussinesslogo() {
		return bussinesslogo;
	}

	public void setBussinesslogo(String bussinesslogo) {
		this.bussinesslogo = bussinesslogo;
	}

	public String getSalarytype() {
		return salarytype;
	}

	public void setSalarytype(String salarytype) {
		this.salarytype = salarytype;
	}

	public int getQynum() {
		return qynum;
	}

	public void setQynum(int qynum) {
		this.qynum = qynum;
	}

	public int getRecruitnum() {
		return recruitnum;
	}

	public void setRecruitnum(int recruitnum) {
		this.recruitnum = recruitnum;
	}

	public JobStructionDetailResp getJobValue() {
		return jobValue;
	}

	public void setJobValue(JobStructionDetailResp jobValue) {
		this.jobValue = jobValue;
	}
}
