package com.valrefen.joeplanes;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.valrefen.joeplanes.services.LocalOnlineService;

import java.io.IOException;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts libGDX once per test JVM without a display: a headless application with a mocked GL,
 * so textures, batches and fonts can be made, a 2048 x 980 window, preferences kept in a fresh
 * folder, and the stand-in online service.
 */
public final class HeadlessGdx {
    private HeadlessGdx() {}

    public static synchronized void start() {
        if (Gdx.app != null) return;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        try {
            // Headless preferences live under the user's home, so the fresh folder is named from there.
            config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
                .relativize(Files.createTempDirectory("joeplanes-prefs")) + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
            .when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
            .when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
        Gdx.gl = Gdx.gl20 = gl;
        // Headless reports a 0 x 0 window. At 2048 x 980 screen x is world x and screen y is 980
        // minus world y.
        Gdx.graphics = spy(Gdx.app.getGraphics());
        doReturn(2048).when(Gdx.graphics).getWidth();
        doReturn(980).when(Gdx.graphics).getHeight();
        doReturn(0.02f).when(Gdx.graphics).getDeltaTime();
        Game.OnlineService.service = new LocalOnlineService();
    }
}
