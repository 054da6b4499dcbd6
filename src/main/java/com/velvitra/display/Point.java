/*
 * Holds one grid cell: its x and y indices, whether it is the stone (the cell to tap), and the
 * screen rectangle assigned during layout, which is used for drawing and for hit-testing taps.
 */
package com.velvitra.display;

import android.graphics.RectF;

public class Point {

	@Override
	public String toString() {
		return "Point [xIndex=" + xIndex + ", yIndex=" + yIndex + "]";
	}

	/** 坐标*/
	private int xIndex=0,yIndex=0;
	/** 是否是石头*/
	private boolean isStone=false;

	private RectF rectF;
	public Point(int x,int y) {
		this.xIndex=x;
		this.yIndex=y;
	}
	public int getxIndex() {
		return xIndex;
	}
	public int getyIndex() {
		return yIndex;
	}
	public boolean isStone() {
		return isStone;
	}
	public void setStone(boolean isStone) {
		this.isStone = isStone;
	}
	
	/**
	 * Compares indices only, so two distinct objects at one grid position match; null never
	 * matches.
	 */
	public boolean isSame(Point point){
		if (point==null) {
			return false;
		}
		return this.xIndex==point.xIndex&&this.yIndex==point.yIndex;
	}
	public RectF getRectF() {
		return rectF;
	}
	public void setRectF(RectF rectF) {
		this.rectF = rectF;
	}
	
	

}
