/*
 * Saves and loads values in a named private SharedPreferences file. Simple values are read through
 * readPref, which uses typed getters with fixed defaults. Lists and other objects are
 * Java-serialized, Base64-encoded into a string and stored under the key, then decoded and
 * deserialized when read. Each method reopens the preferences from context and prefsName, so the
 * constructor must set both before any call; only getValue checks context first. Most failures are
 * printed or logged and come back as null or empty results, but serializeList and deserializeList
 * pass their exceptions to the caller.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class PrefsStore {

    /**
     * Static, so it needs no context. The list and its elements must be Serializable, or
     * writeObject throws an IOException. The Base64 step turns the bytes into a string that
     * SharedPreferences can hold.
     */
    public static String serializeList(List list) throws IOException {
        String serializedList = null;
        // 创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 创建序列化输出流
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        // 输出类
        oos.writeObject(list);
        // 存储String
        serializedList = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        oos.close();

        return serializedList;
    }

    public Context context;
    public String prefsName;

    public PrefsStore(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    /**
     * Picks the typed getter by comparing cls with the boxed classes, so a missing key gives 0,
     * "", false, 0L or 0f. Any other class ends in null, even one that instantiates without error.
     */
    private <T> T readPref(String key, Class<T> cls, SharedPreferences sharedPreferences) {
        try {
            if (cls == Integer.class) {
                return (T) (Integer) sharedPreferences.getInt(key, 0);
            } else if (cls == String.class) {
                return (T) sharedPreferences.getString(key, "");
            } else if (cls == Boolean.class) {
                return (T) (Boolean) sharedPreferences.getBoolean(key, false);
            } else if (cls == Long.class) {
                return (T) (Long) sharedPreferences.getLong(key, 0L);
            } else if (cls == Float.class) {
                return (T) (Float) sharedPreferences.getFloat(key, 0f);
            }
            // unsupported types are only instantiated to report them
            cls.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
            Log.e("system", "类型输入错误或者复杂类型无法解析[" + e.getMessage() + "]");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Log.e("system", "类型输入错误或者复杂类型无法解析[" + e.getMessage() + "]");
        }
        return null;
    }

    /**
     * Reverses serializeList: Base64 text becomes bytes, then an object cast to List. The result
     * is whatever readObject returns, so a stored null list comes back as null.
     */
    public List deserializeList(String encodedList) throws StreamCorruptedException, IOException, ClassNotFoundException {
        List obj = new ArrayList();
        // 读取字节
        byte[] mobileBytes = Base64.decode(encodedList.getBytes(), Base64.DEFAULT);
        // 封装到字节流
        ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
        // 再次封装
        ObjectInputStream ois = new ObjectInputStream(bais);
        // 读取对象
        obj = null;
        obj = (List) ois.readObject();
        ois.close();

        return obj;
    }

    /**
     * Returns a fresh empty list when the key is absent, when decoding fails with one of the three
     * caught exceptions, or when the stored list is null or empty, so the return value is never
     * null.
     */
    public List getList(String key) {
        List list = new ArrayList();
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);

        if (sharedPreferences.contains(key)) {
            String encodedList = sharedPreferences.getString(key, "");
            try {
                list = deserializeList(encodedList);
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        return list == null || list.isEmpty() ? new ArrayList() : list;
    }

    /**
     * cls only fixes the generic return type. The cast to T is unchecked, so a stored object of
     * another type fails only where the caller assigns it. An absent key or a failed read returns
     * null.
     */
    public <T> T getObject(String key, Class<T> cls) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);

        if (sharedPreferences.contains(key)) {
            // 读取字节
            byte[] base64 = Base64.decode(sharedPreferences.getString(key, null), Base64.DEFAULT);
            // 封装到字节流
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            // 再次封装
            ObjectInputStream bis = null;
            try {
                bis = new ObjectInputStream(bais);

                // 读取对象
                return (T) bis.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                // This cleanup runs on every path, including the early return from inside the try
                // block.
                try {
                    bais.close();
                    if (bis != null) {
                        bis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * The only accessor that checks context; it throws a RuntimeException when the instance was
     * built without one.
     */
    public <T> T getValue(String key, Class<T> cls) {
        if (this.context != null) {
            SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
            return readPref(key, cls, sharedPreferences);
        } else {
            throw new RuntimeException("请先调用带有context，name参数的构造！");
        }
    }

    /**
     * Serializes before touching the preferences, so a serialization failure leaves the stored
     * value as it was. commit writes synchronously on the calling thread.
     */
    public void putList(String key, List values) {
        try {
            String encodedList = serializeList(values);
            SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
            // 存入SharedPreferences
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(key, encodedList);
            edit.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same encoding as putList but takes any Serializable object. If writeObject fails,
     * nothing is written, and both streams are still closed in finally.
     */
    public void putObject(String key, Object value) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            // 输出类
            oos.writeObject(value);
            // 存储String
            String encoded = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            // 存入SharedPreferences
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(key, encoded);
            edit.commit();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }


}
