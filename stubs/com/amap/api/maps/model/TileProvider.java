// Stand-in for the AMap SDK's TileProvider: supplies the tile for x, y at a zoom level.
package com.amap.api.maps.model;

public interface TileProvider {
    Tile getTile(int x, int y, int zoom);

    int getTileWidth();

    int getTileHeight();
}
