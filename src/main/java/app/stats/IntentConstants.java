/*
 * Shared string constants: intent extra keys, page codes, push and SSO check keys, and a log tag.
 * StatisHelper implements this interface so it can use these constants without a prefix, as with
 * logTag in its logging.
 */
package app.stats;

public interface IntentConstants {

	boolean debugEnabled = false;
	String logTag = "GXT";
	String defaultCode = "00";
	String netInfoKey = "NETINFO";
	String pushTypeYoumeng = "TYPE_YOUMENG_PUSH";
	String appId = "KHuisharing";
	String codeLoginEntry = "001001";
	

	String codeOrderPage = "002002";
	
	String codeCartPage = "002003";
	String codeProfilePage = "003001";
	
	
	String codeHomePage = "001004";
	String codeSharePage = "021001";
	String pushJumpPageKey = "PUSH_YM_JUMPAGE";
	
	String intentSharingAgreementKey = "INTENT_SHARINGXIEYI";
	
	String intentSharingPolicyKey = "INTENT_SHARING_POLICY";
	
	/**
	 * Each of these holds several codes in one comma-separated string.
	 */
	String sharingCodeGroupA = "5,6,11";
	String sharingCodeGroupB = "1,2";

	String codeTwo = "2";
	String codeOne = "1";
	String codeThree = "3";
	String codeFour = "4";
	
	String ssoCheckKey = "INTENT_TYPE_SSOCHECKE";
	
	String ssoCheckDialogKey = "INTENT_TYPE_SSOCHECKE_DIALOG";
	String ssoCheckDialogKeyName = "INTENT_TYPE_SSOCHECKE_DIALOG_KEY";
	
	String ssoCheckKeyName = "INTENT_TYPE_SSOCHECKE_KEY";
	String ssoCheckKeyUrl = "INTENT_TYPE_SSOCHECKE_KEY_URL";
	
	String codeZeroValue = "0";
	
}
