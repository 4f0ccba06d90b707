/*
 * Robolectric test of adding a bus stop from the map pin, together with the openForm and tapRow
 * helpers that AddPlaceMoreTest also uses. openForm goes from the pin's add button to the form of
 * the chosen place type and returns it only once its address contains Hà Nội. The test fills that
 * form, sends it and reads the stored marker from the backend.
 */
package com.ixrefen.v2.map.ui.add_option;

import static com.ixrefen.v2.map.ui.report_traffic_info.ReportTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.ui.report_traffic_info.ReportTest;
import com.map.goong.v2.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class AddPlaceTest {
    @BeforeClass
    public static void replacements() {
        AppHost.backend();
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    /** From the pin's "add a place" to the form of the place type at the given row. */
    static BaseAddOptionFragment openForm(AddOptionActivity[] out, int row) {
        // The activity goes back through out[0] because the return value is the form, and callers
        // need both.
        MainActivity main = ReportTest.openMapWithPin();
        main.findViewById(R.id.viewAddLocation).performClick();
        AppHost.idle(500);
        AddOptionActivity add = (AddOptionActivity) AppHost.follow(main);
        out[0] = add;
        tapRow(add.findViewById(R.id.rv_type_place), row);
        BaseAddOptionFragment form = (BaseAddOptionFragment) add.getSupportFragmentManager().findFragmentById(R.id.add_option_container);
        // Callers get the form only after its address text contains Hà Nội.
        await(() -> form.mAddressView.getAddress().contains("Hà Nội"));
        return form;
    }

    /** Lays the list out on a 480 x 800 screen and taps its row. */
    static void tapRow(RecyclerView list, int row) {
        // An exact measure and layout makes the list bind holders; the row must fit in the 800 px
        // height, or the lookup returns null and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppHost.idle(500);
    }

    /**
     * Send stays off with no stop name; a name plus route codes turns it on, and the marker must
     * be stored as BUSSTOP with its latitude within 1e-3 of the pin point.
     */
    @Test
    public void busStopIsRefusedWithoutANameThenAdded() {
        State.User user = ReportTest.login();
        AddOptionActivity[] add = new AddOptionActivity[1];
        AddOptionBusFragment form = (AddOptionBusFragment) openForm(add, 1);
        assertFalse(form.btSend.isEnabled());
        form.inputViewStop.setTextInput("Bờ Hồ");
        form.inputViewCodeOfRoutes.setTextInput("09, 14");
        AppHost.idle(100);
        assertTrue(form.btSend.isEnabled());
        form.btSend.performClick();
        await(add[0]::isFinishing);
        assertEquals(add[0].getString(R.string.success), ShadowToast.getTextOfLatestToast());
        State.Marker marker = null;
        for (State.Marker m : AppHost.backend().state.markers.values()) if (m.userId == user.id) marker = m;
        assertEquals("BUSSTOP", marker.code);
        assertEquals("Bờ Hồ", marker.name);
        assertEquals(ReportTest.POINT.getLatitude(), marker.lat, 1e-3);
    }
}
