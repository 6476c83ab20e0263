/*
 * Hosts a camera scanning fragment with buttons for closing, toggling the flashlight and picking
 * an image from the album. Codes decoded live by the camera and codes decoded from a picked image
 * both end up in handleScanResult. A QR code whose text lacks the "qrcode.jsp?qrcode=" marker is
 * first URL-decoded, Base64-decoded and DES-decrypted. The resulting text is then passed to
 * ScanQrDoer. Other barcode formats go straight to its course book request. ScanQrDoer reports
 * back through onScanEnded, which redraws the viewfinder so scanning can go on.
 */
package com.lanmetro.pbook.activity.home.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import com.google.zxing.BarcodeFormat;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.net.URLDecoder;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import app.logging.Logger;

import media.UriPathUtil;

import app.scan.ScanQrDoer;

import app.widget.ToastUtil;

/**
 * 扫描V2
 */
public class ScanCourseV2Activity extends BaseActivity implements ScanQrDoer.ScanCallback {
    /**
     * 请求CODE
     */
    public static int pickImageRequestCode = 100;

    @ViewInject(R.id.close)
    public ImageView closeView;

    @ViewInject(R.id.flashlight)
    public ImageView flashlightView;

    @ViewInject(R.id.album)
    public ImageView albumView;

    /**
     * Mirrors the torch state set through CodeUtils; starting false means the first tap turns the
     * light on.
     */
    public boolean flashOn = false;

    /**
     * Created in initView, so scan results must not arrive before initView has run.
     */
    public ScanQrDoer scanResultHandler;
    private CaptureFragment captureFragment;

    /**
     * Receives codes decoded by the live camera fragment; album images use a separate callback in
     * onActivityResult.
     */
    public CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result, BarcodeFormat barcodeFormat) {
            handleScanResult(result, barcodeFormat);
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtil.show(ScanCourseV2Activity.this, "图片解析失败");
        }
    };




    private boolean isQrCode(BarcodeFormat barcodeFormat) {
        if (barcodeFormat.equals(BarcodeFormat.QR_CODE)) {
            return true;
        }
        return false;
    }

    /**
     * URL-decodes the text, Base64-decodes it without line wrapping, then DES-decrypts the bytes.
     * Any exception is logged and yields an empty string, which handleScanResult then hands to
     * parseScanResult.
     */
    private String decryptQrCode(final String qrConent) {
        try {
            byte[] byt = Base64.decode(URLDecoder.decode(qrConent).getBytes(), Base64.NO_WRAP);
            byte[] content = desDecrypt(byt, "".getBytes());
            return new String(content);
        } catch (Exception e) {
            Logger.error(e);
            return "";
        }
    }

    /**
     * Builds a DES key from the raw key bytes and decrypts with the provider's default DES
     * transformation, so the data must use that provider's default mode and padding. Key or
     * padding errors propagate to the caller.
     */
    public static byte[] desDecrypt(byte[] data, byte[] key) throws Exception {
        SecureRandom sr = new SecureRandom();
        // 从原始密匙数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);
        // 用密匙初始化Cipher对象
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        // 现在，获取数据并解密
        // 正式执行解密操作
        return cipher.doFinal(data);
    }

    /**
     * setContentView must come before ViewUtils.inject, and inject must come before the listeners
     * are set, because the injected views are null until then.
     */
    @Override
    public void initView() {
        setContentView(R.layout.scancourse_v2_layout);
        ViewUtils.inject(this);

        scanResultHandler = new ScanQrDoer(this);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        flashlightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!flashOn) {
                    CodeUtils.isLightEnable(true);
                    flashOn = true;
                } else {
                    CodeUtils.isLightEnable(false);
                    flashOn = false;
                }
            }
        });

        albumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");//选择图片
                startActivityForResult(intent, pickImageRequestCode);
            }
        });

        // The fragment gets its camera layout and decode callback before the transaction is
        // committed into fl_my_container.
        captureFragment = new CaptureFragment();

        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(scanCallback);

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public Context onGetContext() {
        return this;
    }

    /**
     * Called by ScanQrDoer when a result has been dealt with; redrawing the viewfinder restores
     * the scanning overlay.
     */
    @Override
    public void onScanEnded() {
        captureFragment.drawViewfinder();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; a null data intent is treated as no image being chosen.
        if (requestCode == pickImageRequestCode && data != null) {
            Uri uri = data.getData();
            ContentResolver cr = this.getContentResolver();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
                // Decoding works from the file path resolved from the Uri, not from the bitmap
                // loaded above.
                String path = UriPathUtil.getPath(this, uri);

                CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap bitmap, String ret, BarcodeFormat format) {
                        handleScanResult(ret, format);
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        Toast.makeText(ScanCourseV2Activity.this, "图片解析失败", Toast.LENGTH_LONG).show();
                    }
                });
                if (bitmap != null) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * QR codes take the parse path: if parseScanResult rejects the text, result dialog type 2 is
     * shown and init is skipped. Any other format is passed to requestCourseBook as raw text.
     */
    public void handleScanResult(String ret, BarcodeFormat format) {
        Logger.debug("" + ret + " " + format);
        if (isQrCode(format)) {

            String qrConent = ret;
            if (!ret.contains("qrcode.jsp?qrcode=")) {
                qrConent = decryptQrCode(ret);
            }

            if (!scanResultHandler.parseScanResult(qrConent)) {
                scanResultHandler.showScanResultDialog(2);
                return;
            }
            scanResultHandler.init();
        } else {
            scanResultHandler.requestCourseBook(ret);
        }
    }

}
