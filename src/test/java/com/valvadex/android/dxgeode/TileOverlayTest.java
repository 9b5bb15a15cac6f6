/*
 * Checks that ArcGisTileOverlayProvider turns one map tile into one request to an ArcGIS MapServer
 * export endpoint and hands the returned image back as a Tile. A loopback HttpServer answers that
 * path with a blank 256×256 PNG and records the request URI. The test then reads the bbox, size,
 * layers and layerDefs query parameters back out of that URI.
 */
package com.valvadex.android.dxgeode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps.model.Tile;
import com.sun.net.httpserver.HttpServer;
import com.valvadex.android.dxgeode.overlay.ArcGisTileOverlayProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/** Each tile is the export image of its Web Mercator box, fetched from the export URL given. */
@RunWith(RobolectricTestRunner.class)
public class TileOverlayTest {

    @Test
    public void tileComesFromTheExportService() throws Exception {
        // The response body is a blank 256×256 PNG, so the tile's width and height can only come
        // from the decoded image.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A one-element array lets the handler lambda hand the request URI back to the test
        // thread.
        final String[] asked = new String[1];
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server local.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // This path must match the one built into url below, or the provider's request gets a 404
        // instead of the image.
        server.createContext("/arcgis/rest/services/pipe/MapServer/export", exchange -> {
            asked[0] = exchange.getRequestURI().toString();
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        try {
            // The port is read back from the started server because it was chosen at bind time.
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/arcgis/rest/services/pipe/MapServer/export";
            ArcGisTileOverlayProvider provider = new ArcGisTileOverlayProvider(ApplicationProvider.getApplicationContext(), url)
                    .setTileSize(256).setLayerDefs("0:TYPE='阀门'");
            provider.setLayers("show:0");
            // the map asks for tiles on its worker threads
            Tile tile = Executors.newSingleThreadExecutor().submit(() -> provider.getTile(0, 0, 1)).get();
            assertNotNull(tile);
            assertEquals(256, tile.width);
            assertEquals(256, tile.height);
            // asked[0] holds only the path and query, so a host is prefixed to let Uri parse the
            // query.
            Uri request = Uri.parse("http://127.0.0.1" + asked[0]);
            String[] bbox = request.getQueryParameter("bbox").split(",");
            // At zoom 1 the world splits into 2×2 tiles, so tile (0,0) is the top-left quadrant.
            // That gives xmin −20037508.34 (the Web Mercator half-width), ymin 0, xmax 0 and ymax
            // 20037508.34, in that order.
            assertEquals(-20037508.34, Double.parseDouble(bbox[0]), 0.01);
            assertEquals(0, Double.parseDouble(bbox[1]), 0.01);
            assertEquals(0, Double.parseDouble(bbox[2]), 0.01);
            assertEquals(20037508.34, Double.parseDouble(bbox[3]), 0.01);
            assertEquals("256,256", request.getQueryParameter("size"));
            assertEquals("show:0", request.getQueryParameter("layers"));
            // getQueryParameter decodes the value, so this also checks that the non-ASCII filter
            // survives URL encoding.
            assertEquals("0:TYPE='阀门'", request.getQueryParameter("layerDefs"));
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0);
        }
    }
}
