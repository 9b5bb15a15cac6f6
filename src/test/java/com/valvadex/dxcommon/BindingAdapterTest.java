/*
 * Calls the date binding adapter directly, with a time and both optional arguments passed as null,
 * the way a generated binding passes omitted attributes. It checks that the default pattern
 * renders year, month and day with dashes. DxApplication is set as the test application.
 */
package com.valvadex.dxcommon;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.valvadex.dxcommon.adapter.BaseBindingAdapter;
import com.valvadex.dxcommon.view.DxApplication;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shared binding adapters, called as a generated binding calls them: an attribute left out comes as null. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DxApplication.class)
public class BindingAdapterTest {
    @Test
    public void dateTextWithoutPatternUsesTheDefault() {
        TextView view = new TextView(ApplicationProvider.getApplicationContext());
        long time = new DateTime(2024, 3, 5, 10, 0).getMillis();
        BaseBindingAdapter.dateText(view, time, null, null);
        assertEquals("2024-03-05", view.getText().toString());
    }
}
