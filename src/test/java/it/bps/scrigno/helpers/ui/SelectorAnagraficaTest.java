package it.bps.scrigno.helpers.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import it.bps.scrigno.entities.AnagraficaCointestatari;

/** The co-holder selector, whose selection listener no screen registers today. */
@RunWith(RobolectricTestRunner.class)
public class SelectorAnagraficaTest {

    @Test
    public void theListenerHearsThePickedCoHolderOnceTheSelectorShowsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectorAnagrafica selector = new SelectorAnagrafica(activity);
        List<Object> heard = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        selector.setAnagraficaSelectedListener(result -> {
            heard.add(result);
            shown.add(selector.valueText.getText().toString());
        });
        AnagraficaCointestatari luigi = new AnagraficaCointestatari("Luigi Bianchi");
        selector.setCointestatarioSelected(luigi);
        assertEquals(Arrays.asList(luigi), heard);
        assertEquals(Arrays.asList("Luigi Bianchi"), shown);
    }
}
