/*
 * Checks plain helpers under Robolectric: deep-link parsing, trailing-id and comma-segment
 * parsing, duration formatting and rounding, and query-first sorting of geocode results. A
 * reflection helper reads private fields where the parsed objects expose no getter.
 */
package com.ixrefen.v2.map.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixrefen.v2.map.data.network.model.GeocodeDetails;
import com.ixrefen.v2.map.data.network.model.request.VehicleType;
import com.ixrefen.v2.map.utils.deeplink.DeepLinkParser;
import com.ixrefen.v2.map.utils.deeplink.DeepLinkTarget;
import com.ixrefen.v2.map.utils.deeplink.JoinCodeDeepLink;
import com.ixrefen.v2.map.utils.deeplink.LocationDeepLink;
import com.ixrefen.v2.map.utils.deeplink.RouteDeepLink;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the built code holds: deep-link parsing, id and comma parsers, durations, search sorting. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses, so a field
        // name must be declared there.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void deepLinksAreParsedByTheirKind() throws Exception {
        DeepLinkTarget location = DeepLinkParser.parse("https://maps.mapsvc.example/#?lat=21.0285&lng=105.8542");
        assertTrue(location instanceof LocationDeepLink);
        assertEquals(new LatLng(21.0285, 105.8542), field(location, "location"));

        RouteDeepLink route = (RouteDeepLink) DeepLinkParser.parse(
                "https://links.example/ixrefen-ios/navigation?lat=21.02&lon=105.84&locationName=Station&vehicleType=bike");
        assertEquals(21.02, route.getLat(), 1e-9);
        assertEquals(105.84, route.getLon(), 1e-9);
        assertEquals("Station", route.getLocationName());
        assertEquals(VehicleType.Bike, route.getVehicleType());

        DeepLinkTarget join = DeepLinkParser.parseString("https://mapsvc.example/join_code/123456");
        assertTrue(join instanceof JoinCodeDeepLink);
        // The int is boxed to Integer and compared with equals, so joinCode must hold an Integer,
        // not a Long.
        assertEquals(123456, field(join, "joinCode"));
        assertEquals(654321, field(DeepLinkParser.parse(654321), "joinCode"));

        assertNull(DeepLinkParser.parse("https://example.com/other"));
    }

    @Test
    public void idAndCommaParsers() {
        // The trailing number becomes a Long: "marker-traffic-42" gives 42.
        assertEquals(Long.valueOf(42), IdParser.parseTrailingId("marker-traffic-42"));

        String address = "1 Trang Tien, Hoan Kiem, Ha Noi";
        // true keeps the first n comma segments and false returns the rest without its leading
        // space. With no comma, true keeps the whole text and false gives "", and null gives "".
        assertEquals("1 Trang Tien", CommaSegmentUtil.getCommaSegment(address, true, 1));
        assertEquals("Hoan Kiem, Ha Noi", CommaSegmentUtil.getCommaSegment(address, false, 1));
        assertEquals("1 Trang Tien, Hoan Kiem", CommaSegmentUtil.getCommaSegment(address, true, 2));
        assertEquals("Ho Guom", CommaSegmentUtil.getCommaSegment("Ho Guom", true, 1));
        assertEquals("", CommaSegmentUtil.getCommaSegment("Ho Guom", false, 1));
        assertEquals("", CommaSegmentUtil.getCommaSegment(null, true, 1));
    }

    @Test
    public void durationsTakeTheLargestUnit() {
        // Seconds go to the largest unit they reach: 90 s gives 1.5 Minute, 7200 gives 2.0 Hour,
        // and 129600 = 1.5 × 86400 gives 1.5 Day, while under a minute whole seconds are printed.
        assertEquals("45 Seconds", FormatUtil.formatDuration(45));
        assertEquals("1.5 Minute", FormatUtil.formatDuration(90));
        assertEquals("2.0 Hour", FormatUtil.formatDuration(7200));
        assertEquals("1.5 Day", FormatUtil.formatDuration(129600));
        // Keeps two decimals: 3.14159 gives 3.14, compared with zero tolerance.
        assertEquals(3.14, FormatUtil.roundDecimals(3.14159, 2), 0);
    }

    private static GeocodeDetails place(String description, double lat, double lon) {
        // Only description and coordinates are set, as the sorter is tested on just those.
        GeocodeDetails details = new GeocodeDetails();
        details.setDescription(description);
        details.lat = lat;
        details.lon = lon;
        return details;
    }

    @Test
    public void searchResultsPutMatchesFirstThenNearestBucket() {
        // Places whose description holds the query regardless of case ("cafe" matches "Cafe") go
        // first, the near match before the one in Hai Phong. The non-matching place goes last even
        // though it is nearer than farMatch. The list is sorted in place.
        LatLng here = new LatLng(21.0285, 105.8542);
        GeocodeDetails farMatch = place("Cafe Giang, Hai Phong", 20.86, 106.68);
        GeocodeDetails nearOther = place("Nha hat lon", 21.0245, 105.8575);
        GeocodeDetails nearMatch = place("Cafe Dinh", 21.0330, 105.8520);
        List<GeocodeDetails> list = new ArrayList<>(Arrays.asList(farMatch, nearOther, nearMatch));
        GeocodeSorter.sortByQuery(list, here, "cafe");
        assertEquals(Arrays.asList(nearMatch, farMatch, nearOther), list);
    }
}
