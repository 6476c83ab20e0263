/*
 * Turns accelerometer readings into shake events. The constructor registers for game-rate updates,
 * each accepted reading is compared with the previous one, and a large enough change per
 * millisecond calls the listener. setOnShakeListener must be called before a strong reading
 * arrives. unregister stops updates and register subscribes again.
 */
package shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

    //摇一摇监听接口
    public interface OnShakeListener {
        void onShake();
    }

    //上下文
    private Context context;

    //传感器管理器
    private SensorManager sensorManager;

    //传感器
    private Sensor accelerometer;

    //摇一摇监听
    private OnShakeListener listener;

    //上次检测时间
    private long lastTime;

    //上次检测到的 x,y,z 轴加速度
    private float lastX;
    private float lastY;
    private float lastZ;

    //两次检测时间间隔最小值
    private static final int MIN_INTERVAL_MS = 70;

    //速度阈值
    private static final int SHAKE_THRESHOLD = 2500;




    public ShakeDetector(Context context){
        this.context=context;
        register();
    }

    //设置监听
    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    public void register() {
        //获取传感管理器
        sensorManager = (SensorManager) context.getSystemService(context.SENSOR_SERVICE);
        if (sensorManager != null) {
            //获取加速度传感器
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if(accelerometer!=null)
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);

    }


    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        long currentTime = System.currentTimeMillis();
        // lastTime starts at 0, so the first reading's interval is the whole clock value and its
        // speed is near zero; that reading only sets the baseline.
        long intervalTime = currentTime - lastTime;


        //检测两次摇一摇的时间间隔
        if (intervalTime < MIN_INTERVAL_MS)
            return;
        // Readings skipped by the interval check leave lastTime and the stored axes untouched, so
        // the next accepted reading is compared with the last accepted one.
        lastTime = currentTime;

        float currentX = event.values[0];
        float currentY = event.values[1];
        float currentZ = event.values[2];


        float deltaX = currentX - lastX;
        float deltaY = currentY - lastY;
        float deltaZ = currentZ - lastZ;


        lastX = currentX;
        lastY = currentY;
        lastZ = currentZ;

        // Change in acceleration per millisecond, scaled by 10000. Example: a change of 20 over 80
        // ms gives 20 / 80 * 10000 = 2500, exactly the threshold, so it counts as a shake.
        double speed = Math.sqrt(deltaX*deltaX+deltaY*deltaY+deltaZ*deltaZ)/intervalTime*10000;
        //real shake
        if(speed>=SHAKE_THRESHOLD){
            listener.onShake();
        }
    }




    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
