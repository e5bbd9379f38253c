/*
 * Runs sprite drawing code against a Mockito mock of the libGDX Batch and captures where each
 * image lands through the sixteen-argument draw overload. One test checks that an equipment slot
 * draws its icon as a scaled, centred copy and leaves the catalogue's icon unchanged. The other
 * scrolls a parallax background for a long simulated time, then checks that each of its three
 * layers still tiles across the view.
 */
package com.valrefen.joeplanes.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.valrefen.joeplanes.HeadlessGdx;
import com.valrefen.joeplanes.equipment.EquipmentManager;
import com.valrefen.joeplanes.equipment.EquipmentSlot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class GameSpriteTest {

    @BeforeClass
    public static void startGdx() {
        // Runs once for the whole class, before any test builds a slot, an icon or a background.
        HeadlessGdx.start();
    }

    /** Draws through a mocked batch and returns each drawn image's texture and x, y, width, height. */
    private static List<Object[]> drawn(java.util.function.Consumer<Batch> drawing) {
        Batch batch = mock(Batch.class);
        drawing.accept(batch);
        ArgumentCaptor<Texture> texture = ArgumentCaptor.forClass(Texture.class);
        ArgumentCaptor<Float> x = ArgumentCaptor.forClass(Float.class);
        ArgumentCaptor<Float> y = ArgumentCaptor.forClass(Float.class);
        ArgumentCaptor<Float> w = ArgumentCaptor.forClass(Float.class);
        ArgumentCaptor<Float> h = ArgumentCaptor.forClass(Float.class);
        // verify fails the test if this overload was never called, and captures every call to it
        // in call order. Draws made through other Batch overloads are not collected.
        verify(batch, atLeastOnce()).draw(texture.capture(), x.capture(), y.capture(), anyFloat(), anyFloat(),
                w.capture(), h.capture(), anyFloat(), anyFloat(), anyFloat(), anyInt(), anyInt(), anyInt(), anyInt(),
                anyBoolean(), anyBoolean());
        List<Object[]> draws = new ArrayList<>();
        // Each call adds one value to every captor, so index i in each list belongs to the same
        // draw.
        for (int i = 0; i < x.getAllValues().size(); i++) {
            draws.add(new Object[] {texture.getAllValues().get(i), x.getAllValues().get(i), y.getAllValues().get(i),
                    w.getAllValues().get(i), h.getAllValues().get(i)});
        }
        return draws;
    }

    private static void assertBox(Object[] draw, float x, float y, float w, float h) {
        assertEquals(x, (Float) draw[1], 0.01f);
        assertEquals(y, (Float) draw[2], 0.01f);
        assertEquals(w, (Float) draw[3], 0.01f);
        assertEquals(h, (Float) draw[4], 0.01f);
    }

    @Test
    public void slotIconIsACopyFittedAndCentredInTheSlot() {
        // Torpedoes (id 10) has a wide 467 x 175 icon; a 150 slot fits it within 100.
        EquipmentSlot slot = new EquipmentSlot(200, 300, 150, 150).setEquipmentId(10);

        // The last draw is the icon. Scaling 467 x 175 to a width of 100 gives a height of 175 *
        // 100 / 467 = 37.47. Centring in the 150 slot at 200, 300 gives x 200 + (150 - 100) / 2 =
        // 225 and y 300 + (150 - 37.47) / 2 = 356.26.
        List<Object[]> draws = drawn(slot::draw);
        assertBox(draws.get(draws.size() - 1), 225f, 356.26f, 100f, 37.47f);

        // The catalogue's own icon keeps its size and place.
        GameSprite original = EquipmentManager.getInstance().findById(10).getIcon();
        // Drawn at 0, 0 at its full 467 x 175, so fitting the slot's copy did not alter the shared
        // icon.
        assertBox(drawn(original::draw).get(0), 0f, 0f, 467f, 175f);
    }

    @Test
    public void backgroundLayersStillCoverTheViewAfterScrollingFar() {
        ParallaxBackground background = new ParallaxBackground();
        background.setScrollSpeed(500);
        // 10000 steps of 1/60 s at 500 a second scroll about 83,333, many times the 2048 layer
        // width, so the layer offsets must wrap.
        for (int i = 0; i < 10000; i++) {
            background.scroll(1 / 60f);
        }

        // Draws are grouped by texture, one group per layer.
        Map<Texture, List<Object[]>> layers = new HashMap<>();
        for (Object[] draw : drawn(background::draw)) {
            layers.computeIfAbsent((Texture) draw[0], t -> new ArrayList<>()).add(draw);
        }
        assertEquals(3, layers.size());
        List<Float> starts = new ArrayList<>();
        for (List<Object[]> copies : layers.values()) {
            float left = (Float) copies.get(0)[1], width = (Float) copies.get(0)[3];
            // Two copies side by side, from at or left of 0 to at or past 2048.
            assertEquals(2048f, width, 0f);
            assertEquals(left + width, (Float) copies.get(1)[1], 0.01f);
            // A left edge in (-2048, 0] means the two 2048-wide copies cover the whole view from 0
            // to 2048.
            assertTrue(left <= 0 && left > -2048);
            starts.add(left);
        }
        // Each layer moves at its own fraction of the speed.
        assertNotEquals(starts.get(0), starts.get(1));
        assertNotEquals(starts.get(1), starts.get(2));
        assertNotEquals(starts.get(0), starts.get(2));
    }
}
