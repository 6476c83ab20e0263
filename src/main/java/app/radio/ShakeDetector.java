/*
 * Detects shakes and logs temperature once run has been called. It registers one listener on the
 * default accelerometer, which vibrates, logs and shows a toast whenever any axis exceeds a fixed
 * magnitude, and another on the ambient temperature sensor, which logs each reading. The vibrator
 * is fetched once, at construction, and shared with the shake callback.
 */
package app.radio;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import app.stats.IntentConstants;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.service.BgmonitorService;

public class ShakeDetector implements Runnable, IntentConstants {
  public static final String TAG = "GXT";
  private SensorEventListener mShakeListener = new SensorEventListener() {
    @Override
    public void onSensorChanged(SensorEvent event) {
      float[] values = event.values;
      float x = values[0];
      float y = values[1];
      float z = values[2];
      // 19 m/s² is about twice standard gravity (9.81), so a device at rest, which reads about 9.8
      // on one axis, does not trigger it. For example, x = 20.5 passes and x = -18 does not.
      float range = 19;
      // The three axis checks are independent. A jolt that exceeds the range on two axes vibrates,
      // logs and toasts twice in one event.
      if (Math.abs(x) > range) {
        // vibrate(500) runs the motor for 500 ms.
        getVibrator(ShakeDetector.this).vibrate(500);
        Log.w(TAG, "x_shake");
        Log.w(TAG, "x轴::" + x + "；y轴::" + y + "；z轴::" + z);
        Toast.makeText(ApplicationController.getInstance(), "Shaking!!!!", Toast.LENGTH_SHORT).show();

      }
      if (Math.abs(y) > range) {
        getVibrator(ShakeDetector.this).vibrate(500);
        Log.w(TAG, "y_shake");
        Log.w(TAG, "x轴::" + x + "；y轴::" + y + "；z轴::" + z);
        Toast.makeText(ApplicationController.getInstance(), "Shaking!!!!", Toast.LENGTH_SHORT).show();

      }
      if (Math.abs(z) > range) {
        getVibrator(ShakeDetector.this).vibrate(500);
        Log.w(TAG, "z_shake");
        Log.w(TAG, "x轴::" + x + "；y轴::" + y + "；z轴::" + z);
        Toast.makeText(ApplicationController.getInstance(), "Shaking!!!!", Toast.LENGTH_SHORT).show();

      }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

  };

  private SensorEventListener logListener = new SensorEventListener() {

    @Override
    public void onSensorChanged(SensorEvent event) {
      float[] values = event.values;
      // Logs the sensor's numeric type constant, then the first value, which for ambient
      // temperature is in degrees Celsius.
      Log.w(TAG, String.valueOf(event.sensor.getType()) + " " + values[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
  };
  private Vibrator vibrator;
  public ShakeDetector(BgmonitorService service) {
    vibrator = (Vibrator) ApplicationController.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
  }

  public static Vibrator getVibrator(ShakeDetector detector) {
    return detector.vibrator;
  }

  /**
   * run only registers the two listeners and returns; callbacks then arrive from the SensorManager
   * on each sensor event.
   */
  @Override
  public void run() {
    SensorManager sensorManager = (SensorManager) ApplicationController.getInstance().getSystemService(
        Context.SENSOR_SERVICE);
    // Without a sensor service, nothing is registered and no shakes are reported.
    if (sensorManager != null) {
      Sensor tempSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
      // SENSOR_DELAY_NORMAL sets the sampling rate for both listeners.
      sensorManager.registerListener(mShakeListener, tempSensor, SensorManager.SENSOR_DELAY_NORMAL);
      Sensor temperatureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
      sensorManager.registerListener(logListener, temperatureSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
  }
}
