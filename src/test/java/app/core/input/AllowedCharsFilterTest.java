package app.core.input;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllowedCharsFilterTest {

    @Test
    public void typedTextWithAnOutsideCharacterIsRejectedWhole() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new AllowedCharsFilter()});

        field.setText("Mario Rossi, via Roma 1");
        field.append(" caffè");

        assertEquals("Mario Rossi, via Roma 1", field.getText().toString());
    }
}
