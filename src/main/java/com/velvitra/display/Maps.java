package com.velvitra.display;

/**
 * The board: a grid of xMax by yMax cells, one of which GameView marks as the stone.
 */
public class Maps {

	private int xMax,yMax;
	private Point[][] points;

	public Maps(int xMax,int yMax) {
		this.xMax=xMax;
		this.yMax=yMax;
	}
	/**
	 * Builds a fresh grid of the current size, no cell a stone.
	 */
	public void init(){
		// Only init applies the size; the setters alone leave the current grid at its old
		// dimensions.
		points=new Point[xMax][yMax];
		for (int x = 0; x < xMax; x++) {
			for (int y = 0; y < yMax; y++) {
				points[x][y]=new Point(x, y);
			}
		}
	}
	/**
	 * Needs init first, as points stays null until then.
	 */
	public void clearStone(){
		for (Point[] row : points) {
			for (Point point : row) {
				point.setStone(false);
			}
		}
	}
	public Point[][] getPoints() {
		return points;
	}
	public int getxMax() {
		return xMax;
	}
	public void setxMax(int xMax) {
		this.xMax = xMax;
	}
	public int getyMax() {
		return yMax;
	}
	public void setyMax(int yMax) {
		this.yMax = yMax;
	}

}
