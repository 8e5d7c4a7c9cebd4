/*
 * Drives MainActivity under Robolectric against a local ShopService started for each test from a
 * cart JSON file. open points the ShopUrl setting at that service before the activity starts, so
 * HttpRequest rewrites every request to it, and then waits for the first load to finish. Tests
 * reach rows through the nested lists, act by clicking views and pressing dialog buttons, and wait
 * on the main looper for replies. They check both the screen and the cart the service holds. The
 * tall-screen qualifier gives room for rows to be laid out, so findViewByPosition can return them.
 */
package com.galrivan.DatHangTrungQuoc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.galrivan.DatHangTrungQuoc.controller.order.OrderFragment;
import com.galrivan.DatHangTrungQuoc.model.ProductModel;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import shop.ShopService;

/** The cart screen, from MainActivity, against the shop-service stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MainActivityTest {
    private ShopService service;
    private MainActivity activity;

    /**
     * path is appended to the service's address. A path the service does not serve, as in the
     * failed-load test, makes the first request fail.
     */
    private void open(String cartFile, String path) throws Exception {
        service = new ShopService(cartFile);
        setShopUrl(service.url() + path);
        activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    private void open() throws Exception {
        open("stubs/cart.json", "");
    }

    private void setShopUrl(String url) {
        // commit rather than apply, so the value is stored before the activity's first request
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("ShopUrl", url).commit();
    }

    @After
    public void stop() {
        service.stop();
    }

    /**
     * Polls up to 250 times, idling the main looper and sleeping 20 ms between checks, which
     * allows about 5 s for Volley's reply. It then idles 100 ms more for posted work such as
     * rebinding and fails if the condition is still false. waitFor(() -> true) just lets pending
     * main-thread work run.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(done.getAsBoolean());
    }

    private static <T extends View> T find(View parent, int id) {
        return parent.findViewById(id);
    }

    private View row(View parent, int i) {
        // Null when the row at i is not laid out, which the tests use to check that a row is gone.
        return ((RecyclerView) find(parent, R.id.recyclerView)).getLayoutManager().findViewByPosition(i);
    }

    private View shop(int i) {
        return row(activity.getWindow().getDecorView(), i);
    }

    private View product(int shop, int i) {
        // Product rows live in the list inside their shop row.
        return row(shop(shop), i);
    }

    private String text(View row, int id) {
        return ((TextView) find(row, id)).getText().toString();
    }

    private boolean checked(int shop, int id) {
        return ((CheckBox) find(shop(shop), id)).isChecked();
    }

    private ProductModel served(int shop) {
        return service.cart.ListProduct.get(shop);
    }

    private boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private List<Fragment> fragments() {
        return activity.getSupportFragmentManager().getFragments();
    }

    /** Types into the open dialog's field and presses its button. */
    private void send(String text) throws InterruptedException {
        waitFor(() -> !fragments().isEmpty());
        // Takes the first fragment as the dialog and its view as SendDialogFragment's layout:
        // field first, button second.
        ViewGroup form = (ViewGroup) fragments().get(0).getView();
        ((EditText) form.getChildAt(0)).setText(text);
        form.getChildAt(1).performClick();
    }

    private void delete(int shop, int product) throws InterruptedException {
        // Cleared first so the wait below ends on this delete's own toast, whether success or
        // refusal.
        ShadowToast.reset();
        find(product(shop, product), R.id.btnClose).performClick();
        // Presses yes on the latest alert dialog, the one the close button opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void openCart() throws Exception {
        open();
        assertEquals("Hoa Mai Store", text(shop(0), R.id.name));
        assertEquals("Pack carefully", text(shop(0), R.id.notes));
        ViewGroup wareHouse = find(shop(1), R.id.wareHouse);
        assertEquals("To: Hồ Chí Minh", ((TextView) wareHouse.getChildAt(1)).getText());
        assertEquals(View.GONE, find(shop(1), R.id.checkGoods).getVisibility());
        assertEquals(View.VISIBLE, find(shop(1), R.id.checkPackage).getVisibility());
        assertTrue(checked(1, R.id.cbPackage));
        View jacket = product(0, 0);
        assertEquals("Winter jacket 2 Price: ¥120.00 (420,000 đ) Total: ¥240.00 (840,000 đ) Size L",
                String.join(" ", text(jacket, R.id.name), text(jacket, R.id.quantity), text(jacket, R.id.price),
                        text(jacket, R.id.total), text(jacket, R.id.notes)));
        assertEquals("Wooden train", text(product(1, 0), R.id.name));
    }

    @Test
    public void emptyCartShowsNoData() throws Exception {
        File cart = File.createTempFile("cart", ".json");
        // A cart with no shops, so the no-data text must show after loading.
        Files.writeString(cart.toPath(), "{\"ListProduct\": []}");
        open(cart.getPath(), "");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNodata).getVisibility());
    }

    @Test
    public void failedLoadShowsReloadWhichLoadsAgain() throws Exception {
        open("stubs/cart.json", "missing/");
        View reload = activity.findViewById(R.id.btnReload);
        assertEquals(View.VISIBLE, reload.getVisibility());
        // Points back at the served address so the reload click can succeed.
        setShopUrl(service.url());
        reload.performClick();
        waitFor(() -> shop(1) != null);
        assertEquals(View.GONE, reload.getVisibility());
    }

    @Test
    public void tappingShopHeaderTogglesSelection() throws Exception {
        open();
        // Two taps in a row. The first selects the shop, with the tick shown and a
        // login_background header; the second deselects it, back to color_divide.
        for (int color : new int[] {R.color.login_background, R.color.color_divide}) {
            find(shop(0), R.id.ivBackground).performClick();
            waitFor(() -> true);
            assertEquals(color == R.color.login_background, find(shop(0), R.id.iv).getVisibility() == View.VISIBLE);
            assertEquals(activity.getColor(color), ((ColorDrawable) find(shop(0), R.id.shopname).getBackground()).getColor());
        }
    }

    @Test
    public void serviceSwitchesOnlyOnSuccess() throws Exception {
        open();
        // The second tap comes while the first is pending and is ignored.
        find(shop(0), R.id.btnCheck).performClick();
        find(shop(0), R.id.btnCheck).performClick();
        waitFor(() -> toast("Saved"));
        assertTrue(checked(0, R.id.cb) && served(0).IsCheckProduct);
        // Turning packing off for shop 1 is checked both on screen and in the service.
        find(shop(1), R.id.btnPackage).performClick();
        waitFor(() -> !checked(1, R.id.cbPackage));
        assertFalse(served(1).IsCheckPacked);

        // Drops shop 0 from the service only, so the screen still shows it but every request for
        // it is refused with Not found. Two tries show the checkbox stays off each time.
        service.cart.ListProduct.remove(0);
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            find(shop(0), R.id.btnDelivery).performClick();
            waitFor(() -> toast("Not found"));
            assertFalse(checked(0, R.id.cbDelivery));
        }
    }

    @Test
    public void notesAreSentAndShown() throws Exception {
        open();
        find(shop(0), R.id.notes).performClick();
        send("Call first");
        // Waits for both the new text on the row and the dialog closing.
        waitFor(() -> text(shop(0), R.id.notes).equals("Call first") && fragments().isEmpty());
        assertEquals("Call first", served(0).Note);
        find(product(0, 1), R.id.notes).performClick();
        send("Red");
        waitFor(() -> text(product(0, 1), R.id.notes).equals("Red") && fragments().isEmpty());
        assertEquals("Red", served(0).ListProduct.get(1).Brand);

        // The product is removed on the service side only, so the next note is refused; the dialog
        // stays and the row keeps Red.
        served(0).ListProduct.remove(1);
        find(product(0, 1), R.id.notes).performClick();
        send("Blue");
        waitFor(() -> toast("Not found"));
        assertTrue(fragments().get(0).isAdded());
        assertEquals("Red", text(product(0, 1), R.id.notes));
    }

    private int decreaseArrow() {
        // The resource id the decrease arrow's background was loaded from.
        return shadowOf(((ImageView) find(product(0, 1), R.id.ivBgPre)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void quantityChangeUpdatesRowAndTotal() throws Exception {
        open();
        assertEquals(R.drawable.ic_arrow_background_gray, decreaseArrow());
        find(product(0, 1), R.id.btnNext).performClick();
        send("3");
        waitFor(() -> text(product(0, 1), R.id.quantity).equals("3") && fragments().isEmpty());
        // Three units give this total, so the unit price is ¥35.00 and 122,500 đ.
        assertEquals("Total: ¥105.00 (367,500 đ)", text(product(0, 1), R.id.total));
        assertEquals(R.drawable.ic_arrow_background_green, decreaseArrow());
        assertEquals(3, served(0).ListProduct.get(1).Quantity);

        find(product(0, 1), R.id.btnPre).performClick();
        // The service refuses 0, so the quantity shown stays 3.
        send("0");
        waitFor(() -> toast("Quantity must be at least 1"));
        assertEquals("3", text(product(0, 1), R.id.quantity));
    }

    @Test
    public void deletingProductsRemovesRowsThenShops() throws Exception {
        open();
        // Deletes the first product of shop 0, so the second moves up. Then it deletes shop 1's
        // only product, which removes that shop, and then shop 0's last product, which empties the
        // cart.
        delete(0, 0);
        assertEquals("Wool scarf", text(product(0, 0), R.id.name));
        assertNull(product(0, 1));
        assertEquals("Wool scarf", served(0).ListProduct.get(0).Name);
        delete(1, 0);
        assertNull(shop(1));
        delete(0, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNodata).getVisibility());
        assertTrue(service.cart.ListProduct.isEmpty());
    }

    @Test
    public void refusedDeleteKeepsRowAndDeletesAgain() throws Exception {
        open();
        // Removed on the service first so each delete is refused; the second round checks that a
        // refused row can be deleted again.
        served(0).ListProduct.remove(0);
        for (int i = 0; i < 2; i++) {
            delete(0, 0);
            assertTrue(toast("Not found"));
            assertEquals("Winter jacket", text(product(0, 0), R.id.name));
        }
    }

    @Test
    public void productNameOpensItsPage() throws Exception {
        open();
        find(product(1, 0), R.id.name).performClick();
        // Clicking the name of shop 1's product adds no fragment. Shop 0's first product opens an
        // OrderFragment loading its page, and back removes it.
        waitFor(() -> true);
        assertTrue(fragments().isEmpty());
        find(product(0, 0), R.id.name).performClick();
        waitFor(() -> !fragments().isEmpty());
        assertTrue(fragments().get(0) instanceof OrderFragment);
        assertEquals("https://shop.example/item/11", shadowOf((WebView) fragments().get(0).getView()).getLastLoadedUrl());
        activity.onBackPressed();
        waitFor(() -> fragments().isEmpty());
    }
}
