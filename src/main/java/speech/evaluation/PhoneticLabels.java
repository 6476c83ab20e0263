/*
 * Maps error type codes and special phone codes to Chinese display labels.
 */
package speech.evaluation;

import java.util.HashMap;

public class PhoneticLabels {
    // 错误类型名称表
    private static HashMap<Integer, String> errorTypeNames = new HashMap<Integer, String>();

    static {
        errorTypeNames.put(0x00, "正常");
        errorTypeNames.put(0x10, "漏读");
        errorTypeNames.put(0x20, "增读");
        errorTypeNames.put(0x40, "回读");
        errorTypeNames.put(0x80, "替换");
    }

    /**
     * Only the exact codes 0, 0x10, 0x20, 0x40 and 0x80 have labels; any other value, including a
     * combination such as 0x30, returns null.
     */
    public static String getErrorTypeName(int type) {
        return errorTypeNames.get(type);

    }

    // 特殊音素名称表
    private static HashMap<String, String> specialPhoneNames = new HashMap<String, String>();

    static {
        specialPhoneNames.put("sil", "静音");
        specialPhoneNames.put("silv", "静音");
        specialPhoneNames.put("fil", "噪音");
    }

    /**
     * Unlike getErrorTypeName, an unknown phone falls back to the input; "sil" and "silv" share
     * one label.
     */
    public static String getSpecialPhoneName(String phone){
    	String ret = specialPhoneNames.get(phone);
    	if (ret != null) {
    		return ret;
    	} else {
    		return phone;
    	}
    }
}
