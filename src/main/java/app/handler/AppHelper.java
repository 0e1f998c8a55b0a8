/*
 * Provides static helpers shared across the app: a Gson instance with a custom Long adapter,
 * lookups of the app's own package name and version code, JSON loading from assets, and formatting
 * of counts, durations and dp sizes. Several of them reach Android resources through
 * App.getInstance(), so they depend on the application object existing.
 */
package app.handler;

import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melvotor.nurseryrhymes.App;
import com.melvotor.nurseryrhymes.model.SongInfoLongAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;

public class AppHelper {

    /**
     * SongRepository also uses this instance to save and restore songs; both Long and long are
     * read through SongInfoLongAdapter.
     */
    public static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Long.class, new SongInfoLongAdapter());
        builder.registerTypeAdapter(Long.TYPE, new SongInfoLongAdapter());
        gson = builder.create();
    }

    /**
     * Any exception during the lookup is printed and turned into null; getVersionCode does the
     * same but returns 0.
     */
    public static synchronized String getPackageName() {
        PackageInfo packageInfo;
        try {
            packageInfo = App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static synchronized int getVersionCode() {
        PackageInfo packageInfo;
        try {
            packageInfo = App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Lines are joined without their breaks, which JSON tolerates. If the asset can't be opened or
     * read, the partial text is cleared, so parsing starts from empty text rather than a truncated
     * document.
     */
    public static <T> T loadJsonAsset(final String fileName, final Class<T> model) {
        StringBuilder builder = new StringBuilder();
        AssetManager manager = App.getInstance().getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(manager.open(fileName)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            builder.delete(0, builder.length());
        }
        String json = builder.toString().trim();
        return gson.fromJson(json, model);
    }

    /**
     * Removes every occurrence, not only a leading one: "abab" with prefix "ab" gives "". A null
     * name or prefix returns the name unchanged.
     */
    public static String removePrefix(String fullName, String prefix) {
        return fullName != null && prefix != null ? fullName.replace(prefix, "") : fullName;
    }

    /**
     * A null count gives "0", and counts below 10000, negatives included, are printed whole, e.g.
     * 9999. Below 100000000 larger values are shown in units of 万, and from there on in 亿.
     */
    public static String formatCount(Long count) {
        if (count == null)
            return "0";

        StringBuilder countBuilder = new StringBuilder();

        BigDecimal thousand = new BigDecimal("1000");
        BigDecimal tenThousand = new BigDecimal("10000");
        BigDecimal oneHundredMillion = new BigDecimal("100000000");
        BigDecimal countBd = new BigDecimal(count);
        String unit = "";

        // 当前单位的值
        String result = "";
        if (countBd.compareTo(tenThousand) < 0) {
            // 小于万不变化
            countBuilder.append(countBd.toString());
        } else if ((countBd.compareTo(tenThousand) == 0 && countBd.compareTo(tenThousand) > 0) || countBd.compareTo(oneHundredMillion) < 0) {
            // 小于亿 大于等于万，切换到万
            result = countBd.divide(tenThousand).toString();
            unit = "万";
        } else if (countBd.compareTo(oneHundredMillion) == 0 || countBd.compareTo(oneHundredMillion) > 0) {
            // 大于等于亿，切换到亿
            result = countBd.divide(oneHundredMillion).toString();
            unit = "亿";
        }

        // Keeps one decimal, truncated rather than rounded: 12345 gives 1.2345 and "1.2万", 19999
        // gives "1.9万", 150000000 gives "1.5亿", and 10500 gives 1.05, whose first decimal is 0, so
        // "1万".
        if (!"".equals(result)) {
            int index = result.indexOf(".");
            if (index == -1) {
                countBuilder.append(result);
                countBuilder.append(unit);
            } else if (!result.substring(index + 1, index + 2).equals("0")) {
                countBuilder.append(result.substring(0, index + 2));
                countBuilder.append(unit);
            } else {
                countBuilder.append(result.substring(0, index));
                countBuilder.append(unit);
            }
        }
        if (countBuilder.length() == 0) {
            return "0";
        }
        return countBuilder.toString();
    }

    /**
     * Takes milliseconds. Seconds are truncated because the division happens before Math.round, so
     * 125999 gives "02:05". Minutes aren't folded into hours, so 3600000 gives "60:00".
     */
    public static String formatDuration(long duration) {
        long minute = duration / (1000 * 60);
        int second;
        second = Math.round((int) (duration % (1000 * 60)) / 1000);

        String minuteStr = minute + ":";
        if (minute < 10) {
            minuteStr = "0" + minuteStr;
        }
        if (second < 10) {
            minuteStr = minuteStr + "0" + second;
        } else {
            minuteStr = minuteStr + second;
        }

        return minuteStr;
    }

    /**
     * Adds 0.5 before the cast to round to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5, so 28.
     */
    public static int dpToPx(float dp) {
        float scale = App.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
