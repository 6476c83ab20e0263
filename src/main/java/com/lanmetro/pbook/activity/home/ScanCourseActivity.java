/*
 * Runs the course QR-code scan screen: initView inflates the layout, injects the buttons and
 * creates a ScanQrDoer that reports back through this activity's ScanCallback methods. A code can
 * come from the camera through onResultReceived, or from an album picture through onActivityResult
 * and a background task. Both paths end in handleScanResult. That method URL-decodes,
 * Base64-decodes and DES-decrypts the text, then asks the scanner to parse it. A failed parse
 * vibrates and shows result dialog 2; a successful one re-initialises the scanner and vibrates.
 */
package com.lanmetro.pbook.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;

import app.util.FileUtil;

import java.net.URLDecoder;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import app.scan.ScanQrDoer;

import app.logging.Logger;

import app.widget.ToastUtil;

public class ScanCourseActivity extends BaseActivity implements ScanQrDoer.ScanCallback {

	@ViewInject(R.id.close)
	public ImageView closeButton;
	@ViewInject(R.id.flashlight)
	public ImageView flashlightButton;
	@ViewInject(R.id.album)
	public ImageView albumButton;
	
	public ScanQrDoer scanner;
	public boolean flashlightOn = false;
	
	private static final int PICK_REQUEST_CODE = 666;

	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	public Context onGetContext() {
		return this;
	}
	
    /**
     * Undoes the encoding in reverse order: URL decoding first, then Base64, then DES. Any failure
     * along the way is logged and turns into an empty string, so callers never see an exception
     * from here.
     */
    private String decryptText(String sig){
        try {
            String SEC_KEY = "";
            String sig_decode= URLDecoder.decode(sig);
            // Flag 2 is Base64.NO_WRAP, so the input is read as one unbroken Base64 line.
            byte[] decode = Base64.decode(sig_decode.getBytes(), 2);
            byte[] bytesRet = desDecrypt(decode, SEC_KEY.getBytes());
            return new String(bytesRet);
        } catch (Exception ex) {
            Logger.e(ex);
            return "";
        }
    }
    
    /**
     * Decrypts with the provider's default DES transformation and returns the plaintext bytes; any
     * key, padding or provider error is thrown to the caller.
     */
    public static byte[] desDecrypt(byte[] data, byte[] key) throws Exception {
        SecureRandom sr = new SecureRandom();
        // DESKeySpec reads the first 8 bytes of key and throws InvalidKeyException when fewer are
        // supplied.
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        return cipher.doFinal(data);
    }

	@Override
	public void onScanEnded() {

	}

	@Override
	public void initView() {
		this.setContentView(R.layout.scancourse_layout);
		// Must run after setContentView, because the @ViewInject fields are looked up in the
		// inflated layout; the click listeners below rely on them being filled in.
		ViewUtils.inject(this);
		
		// The scanner is created with this activity as its callback, which is how camera results
		// reach onResultReceived.
		scanner=new ScanQrDoer(this);
		
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		flashlightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		         if (!flashlightOn){
		        	  flashlightOn=true;
		         }else{
		        	  flashlightOn=false;
		         }
			}
		});
		
		albumButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the system picker limited to images in external media storage; the choice
				// comes back to onActivityResult tagged with PICK_REQUEST_CODE.
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				startActivityForResult(intent, PICK_REQUEST_CODE);
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 处理从相册选择图片后的返回结果
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful pick for this activity's own request code is handled; cancelled picks
		// and other request codes are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == PICK_REQUEST_CODE) {
				// A null data intent or URI throws inside this try and is only logged, so no
				// dialog appears in that case.
				try {
					Uri uri = data.getData();
					FileUtil.getPathFromUri(uri,
							ScanCourseActivity.this);
					AsyncTask<Void, Void, String> pro = new AsyncTask<Void, Void, String>() {
						@Override
						public String doInBackground(Void... params) {
							return "";
						}

						@Override
						public void onPostExecute(String result) {
							// An empty decoded result shows scan-result dialog 1; any other text
							// goes through the same handling as a camera scan.
							if (TextUtils.isEmpty(result)) {
								scanner.showScanResultDialog(1);
							} else {
								handleScanResult(result);
							}
						}
					};
					pro.execute();
				} catch (Exception e) {
					Logger.e(e);
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	
	private String tag = "";
	
	/**
	 * Shared end point for camera and album results: the decrypted text goes to parseScanResult,
	 * and the returned flag picks the branch.
	 */
	public void handleScanResult(String text){
		String pid_encrypted = decryptText(text);
		boolean codeGot=scanner.parseScanResult(pid_encrypted);
		
		if(!codeGot){
			vibrate();
			scanner.showScanResultDialog(2);
		}else {
			// On success the scanner is re-initialised before the vibration fires.
			scanner.init();
			vibrate();
		}
	}

	public void onCameraError() {
		Log.e(tag, "打开相机出错");
	}

	/**
	 * Camera path: the raw result is shown in a toast before it is decrypted and handled.
	 */
	public void onResultReceived(String result) {
		Log.i(tag, "result:"+result);
		ToastUtil.show(ScanCourseActivity.this,
				"" + result);
		handleScanResult(result);
	}
	
	/**
     * 震动提示
     */
    private void vibrate()
    {
    	 // Vibrates for 200 milliseconds as feedback after either parse outcome.
    	 Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
         vibrator.vibrate(200);
    }
	
}
