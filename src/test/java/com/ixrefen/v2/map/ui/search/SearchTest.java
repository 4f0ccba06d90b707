/*
 * Robolectric tests of place search on the map screen: typed search with suggestions, the history
 * shown for an empty query, a text handed to the search screen's location listener, and voice
 * search with its result and no-match paths. The helpers launch the map with the tutorial marked
 * as seen and open the search popup in the pop_content container. They also lay out the window so
 * list rows exist before a tap, and detect a pin by its distance to a point. Requests are counted
 * through the backend stub's served list.
 */
package com.ixrefen.v2.map.ui.search;

import com.ixrefen.v2.map.TestWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.adapter.HistoryAdapter;
import com.ixrefen.v2.map.adapter.SearchLocationAdapter;
import com.ixrefen.v2.map.data.db.model.SearchHistory;
import com.ixrefen.v2.map.ui.navigation.SpeechRecognizerManager;
import com.ixrefen.v2.map.ui.searchroutes.RouteTest;
import com.ixrefen.v2.map.ui.searchvoice.SearchVoiceFragment;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.State;
import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private static State state;

    @BeforeClass
    public static void replacements() {
        state = AppHost.backend().state;
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    static void waitFor(BooleanSupplier condition) {
        TestWait.until(condition);
    }

    /**
     * A real-time sleep, for throttles measured on the wall clock that idling the looper does not
     * advance; an interrupt just ends the sleep early.
     */
    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }

    static MainActivity openMap() {
        IxrefenApplication.getInstance().getAppSettings().setTutorialViewed(true);
        MainActivity main = (MainActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.idle(1000);
        return main;
    }

    static Fragment popup(MainActivity main) {
        // The search screen and the voice search screen are both shown in this container, so tests
        // check its current fragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.pop_content);
    }

    static SearchFragment openSearch(MainActivity main) {
        main.findViewById(R.id.toolBarSearch).performClick();
        AppHost.idle(500);
        return (SearchFragment) popup(main);
    }

    static String shown(MainActivity main) {
        // Measuring and laying out the decor view at 480 by 800 gives the views sizes, so
        // RecyclerView rows get bound and describe can read what is on screen.
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return AppHost.describe(main);
    }

    static void tap(MainActivity main, RecyclerView list, int position) {
        // The layout runs first so that a holder exists at the position before its item view is
        // clicked.
        shown(main);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static boolean pinAt(MainActivity main, LatLng point) {
        for (Marker m : main.getMapFragment().mapboxMap.getMarkers()) {
            // distanceTo gives metres, so a marker counts only when it lies less than a metre from
            // the point.
            if (m.getPosition().distanceTo(point) < 1) return true;
        }
        return false;
    }

    @Test
    public void typedSuggestionPickedDropsItsPin() {
        MainActivity main = openMap();
        SearchFragment search = openSearch(main);
        search.textSearch.setText("Nhà hát");
        // The wait ends once the list shows the results adapter with at least one item.
        waitFor(() -> search.recyclerView.getAdapter() instanceof SearchLocationAdapter
                && search.recyclerView.getAdapter().getItemCount() > 0);
        assertTrue(shown(main).contains("Nhà hát Lớn Hà Nội"));
        tap(main, search.recyclerView, 0);
        // Picking the first suggestion drops a pin at its coordinates and closes the search popup.
        waitFor(() -> pinAt(main, new LatLng(21.0243, 105.8576)));
        assertTrue(!(popup(main) instanceof SearchFragment));
    }

    @Test
    public void shortInputAsksNothingAndImeSearchSavesHistoryShownNewestFirst() {
        MainActivity main = openMap();
        SearchFragment search = openSearch(main);
        int served = state.served.size();
        search.textSearch.setText("Ga");
        AppHost.idle(500);
        // A two-character text sends no request: the served count is unchanged after idling.
        assertEquals(served, state.served.size());
        // The two keywords are searched in this order, so the later one must come first in the
        // history.
        for (String keyword : new String[]{"Chợ Đồng Xuân", "Ga Hà Nội"}) {
            search.textSearch.setText(keyword);
            search.textSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            sleep(350); // the IME action is throttled (300 ms, real time)
            AppHost.idle(400);
        }
        // Clearing the box switches the list to the history adapter.
        search.textSearch.setText("");
        waitFor(() -> search.recyclerView.getAdapter() instanceof HistoryAdapter
                && ((HistoryAdapter) search.recyclerView.getAdapter()).getItemCount() >= 2);
        HistoryAdapter history = (HistoryAdapter) search.recyclerView.getAdapter();
        assertEquals("Ga Hà Nội", ((SearchHistory) history.getItem(0)).getKeyword());
        // Tapping a history row puts its keyword back in the box and searches it again.
        tap(main, search.recyclerView, 0);
        waitFor(() -> search.recyclerView.getAdapter() instanceof SearchLocationAdapter
                && search.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals("Ga Hà Nội", search.textSearch.getText().toString());
    }

    /** No caller in the app hands the map's listener a text without a position; the search screen holds that listener. */
    @Test
    public void textWithoutAPositionIsPlacedOrShowsNoPlace() {
        MainActivity main = RouteTest.openMapAtTheLake();
        SearchFragment search = openSearch(main);
        // With a null position the screen searches for the text; the stub serves the search
        // endpoint and the match is pinned.
        search.locationListener.onLocationPicked(null, "Nhà hát Lớn");
        waitFor(() -> pinAt(main, new LatLng(21.0243, 105.8576)));
        assertTrue(state.served.contains("POST /search/Location/Search"));
        // A text with no match shows the empty-result toast instead.
        search.locationListener.onLocationPicked(null, "xqzw");
        waitFor(() -> main.getString(R.string.msg_search_place_empty).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void spokenTextOpensTheSearchWithIt() {
        // RECORD_AUDIO is granted before the launch, so the voice button reaches the recognizer.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = openMap();
        main.findViewById(R.id.toolBarVoiceSearch).performClick();
        AppHost.idle(500);
        assertTrue(popup(main) instanceof SearchVoiceFragment);
        Bundle results = new Bundle();
        ArrayList<String> texts = new ArrayList<>();
        texts.add("Nhà thờ Lớn");
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, texts);
        // Feeding one recognised text through the latest recognizer's shadow replaces the voice
        // popup with the search screen, which is filled with that text and searches it.
        Shadows.shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        AppHost.idle(500);
        SearchFragment search = (SearchFragment) popup(main);
        assertEquals("Nhà thờ Lớn", search.textSearch.getText().toString());
        waitFor(() -> search.recyclerView.getAdapter() instanceof SearchLocationAdapter
                && search.recyclerView.getAdapter().getItemCount() > 0);
    }

    @Test
    public void unheardSpeechShowsAndSpeaksCantHearYou() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = openMap();
        main.findViewById(R.id.toolBarVoiceSearch).performClick();
        AppHost.idle(500);
        // ERROR_NO_MATCH makes the screen both show and speak the can't-hear message.
        Shadows.shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        AppHost.idle(500);
        String heard = main.getString(R.string.msg_we_can_not_hear_you_clearly);
        assertTrue(AppHost.describe(main).contains(heard));
        // The TextToSpeech instance is read from its private field, and its shadow records the
        // last spoken text.
        TextToSpeech tts = ReflectionHelpers.getField(SpeechRecognizerManager.getInstance(), "textToSpeech");
        assertEquals(heard, Shadows.shadowOf(tts).getLastSpokenText());
    }
}
