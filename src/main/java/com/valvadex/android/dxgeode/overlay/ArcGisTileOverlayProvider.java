/*
 * Supplies AMap overlay tiles by fetching each one as an image from an ArcGIS-style export
 * endpoint. getTile turns the tile's x, y and zoom into a Web Mercator bounding box, URL-encodes
 * the layer definitions and fills the query template. It then loads the image through Glide,
 * blocking until it arrives, and re-encodes it as PNG bytes. Tile size, layers and layer
 * definitions are plain fields read on every request, so a setter change applies to tiles
 * requested after it.
 */
package com.valvadex.android.dxgeode.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.amap.api.maps.model.Tile;
import com.amap.api.maps.model.TileProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ArcGisTileOverlayProvider implements TileProvider {

    private String mTileImageUrl="";
    private int mTileSize = 256;
    /**
     * Half the Web Mercator world width in meters, so map coordinates run from -originShift to
     * +originShift on both axes.
     */
    private static final double originShift = 20037508.342789244;
    private String mLayerDefs = "";
    private String mLayers = "";

    /**
     * Meters per pixel at zoom 0 for a 256-pixel tile, equal to 2 * originShift / 256.
     */
    private static final double initialResolution = 156543.03392804062;
    private final Context mContext;

    /**
     * %2$d is used twice, for both width and height; bbox and layers go in unencoded, and the
     * image is asked for as transparent PNG.
     */
    private static final String query = "?bbox=%1$s&bboxSR=&size=%2$d,%2$d&layers=%3$s&layerDefs=%4$s&imageSR=&format=png&transparent=true&dpi=96&time=&layerTimeOptions=&dynamicLayers=&gdbVersion=&mapScale=&rotation=&f=image";

    public ArcGisTileOverlayProvider(Context context, String imageUrl) {
        this.mContext = context;
        this.mTileImageUrl = imageUrl;
    }

    public ArcGisTileOverlayProvider setTileSize(int tileSize) {
        this.mTileSize = tileSize;
        return this;
    }

    public ArcGisTileOverlayProvider setLayerDefs(String layerDefs) {
        this.mLayerDefs = layerDefs;
        return this;
    }

    public String getLayers() {
        return mLayers;
    }

    public void setLayers(String layers) {
        this.mLayers = layers;
    }

    public String getLayerDefs() {
        return mLayerDefs;
    }

    public int getTileSize() {
        return mTileSize;
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        try {
            String extents = TitleBounds(x, y, zoom);
            // Only the layer definitions are encoded, because they can carry characters that would
            // break the query string.
            String encoded = URLEncoder.encode(this.mLayerDefs, "utf-8");

            String url = getImageUrl(this.mTileImageUrl,extents,  this.mTileSize, this.mLayers, encoded);

            RequestBuilder<Bitmap> builder = Glide.with(mContext).asBitmap().load(Uri.parse(url));
            // get() blocks the calling thread until Glide has loaded a bitmap of the tile's size.
            Bitmap bitmap = builder.submit(mTileSize, mTileSize).get();

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();//实例化字节数组输出流
            // The quality argument has no effect for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);//压缩位图
            byte[] buffer = outputStream.toByteArray();
            return new Tile(mTileSize, mTileSize, buffer);
        } catch (Exception ex) {
            // Encoding, network or interruption failures all end here as a null tile.
            return null;
        }
    }

    @Override
    public int getTileWidth() {
        return mTileSize;
    }

    @Override
    public int getTileHeight() {
        return mTileSize;
    }

    /**
     * Global pixel coordinate to meters from the origin: at zoom 0, pixel 0 gives -originShift and
     * pixel 256 gives +originShift.
     */
    private static double Pixels2Meters(int px, int zoom) {
        double res = Resolution(zoom);
        return px * res - originShift;
    }

    // Tile bounds in Web Mercator meters as "minx,maxy,maxx,miny"
    private String TitleBounds(int x, int y, int zoom) {
        // Y is negated because tile rows count down from the top. At zoom 1 with tile (0,0), miny
        // is +originShift (north edge) and maxy is 0, so the string comes out as
        // "-20037508.34…,0.0,0.0,20037508.34…", west, south, east, north.
        double minx = Pixels2Meters(mTileSize * x, zoom);
        double miny = -Pixels2Meters(mTileSize * y, zoom);
        double maxx = Pixels2Meters(mTileSize * (x + 1), zoom);
        double maxy = -Pixels2Meters(mTileSize * (y + 1), zoom);

        // Each edge goes to degrees and back to meters with the inverse formulas, so the box stays
        // in Web Mercator meters.
        double sminx = Meters2Lon(minx);
        double smaxy = Meters2Lat(maxy);
        double smaxx = Meters2Lon(maxx);
        double sminy = Meters2Lat(miny);

        double dminx = Lon2Meter(sminx - (sminx - sminx));
        double dmaxy = Lat2Meter(smaxy - (smaxy - smaxy));
        double dmaxx = Lon2Meter(smaxx - (smaxx - smaxx));
        double dminy = Lat2Meter(sminy - (sminy - sminy));
        return Double.toString(dminx) + "," + Double.toString(dmaxy) + "," + Double.toString(dmaxx) + "," + Double.toString(dminy);
    }

    private static double Resolution(int zoom) {
        // Halves per zoom level; zoom 1 gives about 78271.52 meters per pixel.
        return initialResolution / Math.pow(2, zoom);
    }

    private static double Meters2Lon(double mx) {
        return mx / originShift * 180.0;
    }

    private static double Meters2Lat(double my) {
        double r = ((my / originShift) * 180);
        // Inverse Mercator, so my = originShift maps to about 85.0511 degrees latitude.
        r = 180 / Math.PI * (2 * Math.atan(Math.exp(r * Math.PI / 180)) - Math.PI / 2);
        return r;
    }

    private static double Lon2Meter(double lon) {
        return lon * originShift / 180.0;
    }

    private static double Lat2Meter(double lat) {
        // Latitude 90 gives an infinite result and -90 gives negative infinity.
        return Math.log(Math.tan((90.0 + lat) * Math.PI / 360)) / (Math.PI / 180) * originShift / 180;
    }

    /**
     * The query is appended directly, so tileImageUrl is expected to end at the export path with
     * no query string of its own.
     */
    public String getImageUrl(String tileImageUrl,String bbox, int tileSize, String layers, String layerDefs) throws UnsupportedEncodingException {
        return tileImageUrl + String.format(query,bbox,tileSize,layers,layerDefs);
    }
}
