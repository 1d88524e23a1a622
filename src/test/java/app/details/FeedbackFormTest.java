/*
 * Robolectric tests for the feedback form, opened either from the station details screen or
 * straight from a station JSON extra. They check what the form prefills, submit it to the local
 * test server and read back the JSON the server received. submit waits for a toast as the sign
 * that sending ended, then checks that exactly one entry arrived. Together they pin down that only
 * changed fuels and services are sent, that prices read back unchanged, and that recreation keeps
 * typed input.
 */
package app.details;

import static app.places.PlacesJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.PlaceDetailsActivity;
import com.elneto.dl_tankservice.controller.PlaceFeedbackActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.LocalServerRunner;
import server.PlacesServer;

/** The feedback form prefilled from the station; what a submit reports as changed. */
@RunWith(LocalServerRunner.class)
public class FeedbackFormTest {
    /**
     * The runner's shared server; its feedback list records each received submission in order.
     */
    final PlacesServer server = LocalServerRunner.server;

    static PlaceFeedbackActivity form(Intent intent) {
        // setup drives the activity through create, start and resume, so the form's views are
        // ready to read.
        return Robolectric.buildActivity(PlaceFeedbackActivity.class, intent).setup().get();
    }

    /** A fuel row of the form: hidden, or check box, label and price. */
    static String fuel(PlaceFeedbackActivity form, int checkBox, int price) {
        CheckBox box = form.findViewById(checkBox);
        // A hidden row reads as -. A visible checked Euro 95 row priced 1.949 reads "[x] Euro 95
        // 1.949".
        return box.getVisibility() != View.VISIBLE ? "-"
                : (box.isChecked() ? "[x] " : "[ ] ") + box.getText() + " " + ((TextView) form.findViewById(price)).getText();
    }

    static boolean checked(PlaceFeedbackActivity form, int checkBox) {
        return ((CheckBox) form.findViewById(checkBox)).isChecked();
    }

    /** Submits the form and returns what the server received. */
    JSONObject submit(PlaceFeedbackActivity form) throws Exception {
        // These counts are taken first, so the new submission and its toast can be told apart from
        // earlier ones.
        int before = server.feedback.size();
        int toasts = ShadowToast.shownToastCount();
        form.findViewById(R.id.SubmitButton).performClick();
        // Checks every 100 ms, calling settle(100) in between, until a new toast appears or 25
        // seconds have passed.
        for (int waited = 0; ShadowToast.shownToastCount() == toasts && waited < 25000; waited += 100) {
            settle(100);
        }
        // Exactly one submission must have arrived; running out of time alone does not fail the
        // test.
        assertEquals(before + 1, server.feedback.size());
        // The stored entry is turned into text and parsed back as JSON.
        return new JSONObject(String.valueOf((Object) server.feedback.get(before)));
    }

    @Test
    public void theFormFromTheDetailsIsPrefilledAndSendsTheChangedFuelsAndTheUsersPlace() throws Exception {
        // Places the device at 52.37, 4.89, which the form later sends as the user's position.
        StationListTest.deviceAt(52.37, 4.89);
        // The details screen is opened by place id 101 rather than by station JSON.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceDetailsActivity.class).putExtra("com.elneto.places.place_id", 101);
        PlaceDetailsActivity details = Robolectric.buildActivity(PlaceDetailsActivity.class, intent).setup().get();
        // Gives the details screen time to show the station before its feedback row is clicked.
        settle(1500);
        details.findViewById(R.id.FeedbackRow).performClick();
        // The form is built from the intent the details screen started, so it carries what details
        // passed on.
        PlaceFeedbackActivity form = form(shadowOf(details).getNextStartedActivity());
        settle(300);
        // The form opened from the details button must have logged open_feedback with screen and
        // type as the last FA line.
        assertTrue(StationListTest.logged("FA").endsWith("Logging event: open_feedback {screen=details, type=button}\n"));

        assertEquals("Shell Amstel", ((TextView) form.findViewById(R.id.Title)).getText().toString());
        // the station's fuels with their names and prices; other fuels hidden until extended
        assertEquals("[x] Euro 95 1.949", fuel(form, R.id.Euro95Checkbox, R.id.Euro95PriceEdit));
        assertEquals("[x] V-Power 98 2.079", fuel(form, R.id.Euro98Checkbox, R.id.Euro98PriceEdit));
        assertEquals("[x] Autogas 0.899", fuel(form, R.id.AutogasCheckbox, R.id.AutogasPriceEdit));
        // E10 is not among the station's fuels, so its row starts hidden.
        assertEquals("-", fuel(form, R.id.E10Checkbox, R.id.E10PriceEdit));
        ImageView indicator = form.findViewById(R.id.ToggleExtendedFuelIndicator);
        // The indicator is at level 1 while the extra fuels are hidden; a click on the row shows
        // them and sets level 0.
        assertEquals(1, indicator.getDrawable().getLevel());
        form.findViewById(R.id.ToggleExtendedFuelRow).performClick();
        // Once shown, the extra fuel is unchecked and its price is empty.
        assertEquals("[ ] E10 ", fuel(form, R.id.E10Checkbox, R.id.E10PriceEdit));
        assertEquals(0, indicator.getDrawable().getLevel());
        // The services the station has start checked, and the others start unchecked.
        assertTrue(checked(form, R.id.ServiceShopCheckBox) && checked(form, R.id.ServiceCarwashCheckBox) && checked(form, R.id.ServiceWifiCheckBox));
        assertTrue(!checked(form, R.id.ServiceBakeryCheckBox) && !checked(form, R.id.ServiceUnmannedCheckBox));

        // E10 added with a price typed the Dutch way, Autogas no longer sold, the rest untouched
        ((CheckBox) form.findViewById(R.id.E10Checkbox)).setChecked(true);
        ((TextView) form.findViewById(R.id.E10PriceEdit)).setText("1,899");
        ((CheckBox) form.findViewById(R.id.AutogasCheckbox)).setChecked(false);
        ((CheckBox) form.findViewById(R.id.ServiceBakeryCheckBox)).setChecked(true);
        // Only the differences from the station are sent: E10 newly sold, with 1,899 read as 1899,
        // and Autogas no longer sold. The untouched fuels are left out.
        JSONObject sent = submit(form);
        assertEquals("{\"e10\":{\"sold\":true,\"price\":1899},\"autogas\":{\"sold\":false}}", sent.getJSONObject("fuels").toString());
        // The bakery is the only service that changed, so it alone appears.
        assertEquals("{\"bakery\":true}", sent.getJSONObject("services").toString());
        // The user entry carries an empty name and the device position set at the start.
        assertEquals("{\"name\":\"\",\"lat\":52.37,\"lng\":4.89}", sent.getJSONObject("user").toString());
    }

    /**
     * A station with prices whose last digit is zero and a CNG fuel with no price, to check that
     * formatting and parsing agree.
     */
    static final String STATION = "{\"id\":9,\"brand\":\"\",\"name\":\"Pomp\",\"address\":\"Dorp 1\",\"city\":\"Ee\",\"lat\":53,\"lng\":6,"
                + "\"services\":[],\"fuels\":[{\"key\":\"euro95\",\"name\":\"Euro 95\",\"price\":1590,\"nextPrice\":null},"
                + "{\"key\":\"diesel\",\"name\":\"Diesel\",\"price\":2000,\"nextPrice\":null},"
                + "{\"key\":\"cng\",\"name\":\"CNG\",\"price\":null,\"nextPrice\":null}]}";

    static Intent formOf(String station) {
        // Passing the station as a JSON extra opens the form without the details screen.
        return new Intent(RuntimeEnvironment.getApplication(), PlaceFeedbackActivity.class)
                .putExtra("com.elneto.places.place_details_json", station);
    }

    @Test
    public void untouchedPricesReadBackAsTheSameNumberAndSendNothing() throws Exception {
        PlaceFeedbackActivity form = form(formOf(STATION));
        // 1590 shows as 1.590 with the trailing zero kept, so reading it back gives 1590 again,
        // and 2000 likewise gives 2.000.
        assertEquals("[x] Euro 95 1.590", fuel(form, R.id.Euro95Checkbox, R.id.Euro95PriceEdit));
        assertEquals("[x] Diesel 2.000", fuel(form, R.id.DieselCheckbox, R.id.DieselPriceEdit));
        // A fuel without a known price is still checked, with an empty price field.
        assertEquals("[x] CNG ", fuel(form, R.id.CngCheckbox, R.id.CngPriceEdit));
        JSONObject sent = submit(form);
        // Nothing was edited, so the fuel and service changes are both empty objects.
        assertEquals("{}", sent.getJSONObject("fuels").toString());
        assertEquals("{}", sent.getJSONObject("services").toString());
        // The place is still identified by the station's id, 9.
        assertEquals(9, sent.getJSONObject("place").getInt("id"));
    }

    @Test
    public void aRecreatedFormKeepsItsOneFormAndWhatWasTyped() throws Exception {
        // setup brings the form to resumed, so text can be typed before it is recreated.
        ActivityController<PlaceFeedbackActivity> controller = Robolectric.buildActivity(PlaceFeedbackActivity.class, formOf(STATION)).setup();
        ((TextView) controller.get().findViewById(R.id.Euro95PriceEdit)).setText("1,579");
        ((TextView) controller.get().findViewById(R.id.CommentEdit)).setText("pump 3 broken");
        // recreate destroys and rebuilds the activity as on a configuration change, with saved
        // state restored.
        controller.recreate();
        PlaceFeedbackActivity form = controller.get();
        // Recreation must not add a second form to the container.
        assertEquals(1, ((ViewGroup) form.findViewById(R.id.MainContainer)).getChildCount());
        assertEquals("pump 3 broken", ((TextView) form.findViewById(R.id.CommentEdit)).getText().toString());
        // Only the Euro 95 price typed before recreation counts as a fuel change; the comment does
        // not appear under fuels.
        assertEquals("{\"euro95\":{\"price\":1579}}", submit(form).getJSONObject("fuels").toString());
    }
}
