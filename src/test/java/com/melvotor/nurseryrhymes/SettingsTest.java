/*
 * Follows the Mine tab's settings button through SettingActivity to the privacy pages and the
 * feedback screen, and checks the feedback screen's character counter. Each hop clicks a view,
 * takes the started intent and builds the next activity from it, so the target gets the same
 * extras.
 */
package com.melvotor.nurseryrhymes;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.peppapig.story2019.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    private static Intent clickAndGetStarted(Activity activity, android.view.View view, Class<?> expected) {
        view.performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent is read
        // once here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Mine tab's settings button → SettingActivity → its rows open feedback and both privacy texts; typing counts "5/999". */
    @Test
    public void settingsLeadToFeedbackCounter() throws Exception {
        MainActivity main = startMainActivity();
        main.findViewById(R.id.homeProfileBtn).performClick();
        waitFor(() -> main.homeProfileFragment.isVisible());
        Intent intent = clickAndGetStarted(main, main.homeProfileFragment.getView().findViewById(R.id.setting), SettingActivity.class);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

        // rows and titles are parallel: the row at index i should open a page titled titles[i].
        int[] rows = {R.id.yhLayout, R.id.ysLayout};
        String[] titles = {"用户协议", "隐私政策"};
        for (int i = 0; i < 2; i++) {
            intent = clickAndGetStarted(settings, settings.findViewById(rows[i]), UserPrivacyActivity.class);
            assertEquals(titles[i], text(Robolectric.buildActivity(UserPrivacyActivity.class, intent).setup().get(), R.id.titleView));
        }

        intent = clickAndGetStarted(settings, settings.findViewById(R.id.opinionLayout), OpinionActivity.class);
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class, intent).setup().get();
        EditText edit = opinion.findViewById(R.id.editView);
        // Appending one character at a time fires the watcher on each change; five characters end
        // at 5/999.
        for (char c : "hello".toCharArray()) {
            edit.append(String.valueOf(c));
        }
        assertEquals("5/999", text(opinion, R.id.countView));
    }

    /** OpinionTextWatcher: the count stops at the field's 999 limit and clearing the text shows "0/999". */
    @Test
    public void opinionCounterLimitsAndClears() {
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        EditText edit = opinion.findViewById(R.id.editView);
        char[] many = new char[1200];
        Arrays.fill(many, 'x');
        // The input is 1200 characters, 201 past the limit, yet the counter must read 999.
        edit.setText(new String(many));
        assertEquals("999/999", text(opinion, R.id.countView));
        edit.setText("");
        assertEquals("0/999", text(opinion, R.id.countView));
    }
}
