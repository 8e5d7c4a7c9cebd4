package com.galrivan.DatHangTrungQuoc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import shop.ShopService;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private ShopService service;
    private MainActivity activity;

    private void open(String cartFile, String path) throws Exception {
        service = new ShopService(cartFile);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ShopUrl", service.url() + path).putInt("UID", 7).commit();
        activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    @After
    public void stop() {
        service.stop();
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(done.getAsBoolean());
    }

    private RecyclerView list(View parent) {
        return parent.findViewById(R.id.recyclerView);
    }

    private View shop(int i) {
        return list(activity.getWindow().getDecorView()).getLayoutManager().findViewByPosition(i);
    }

    private View product(int shop, int i) {
        return list(shop(shop)).getLayoutManager().findViewByPosition(i);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void openCart() throws Exception {
        open("stubs/cart.json", "");
        assertEquals("Hoa Mai Store", text(shop(0), R.id.name));
        assertEquals("Pack carefully", text(shop(0), R.id.notes));
        ViewGroup wareHouse = shop(0).findViewById(R.id.wareHouse);
        assertEquals("From: Guangzhou", ((TextView) wareHouse.getChildAt(0)).getText().toString());
        assertEquals("Winter jacket", text(product(0, 0), R.id.name));
        assertEquals("2", text(product(0, 0), R.id.quantity));
        assertEquals("Wooden train", text(product(1, 0), R.id.name));
        View root = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/cart.png")) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
