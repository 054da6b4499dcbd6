/*
 * Shared constants: game state codes, the starting grid side length, and the pixel gap between
 * cells and the outer margin used in layout.
 */
package com.velvitra.finder;

public interface GameContains {
	
	/** 游戏开始*/
	public static final int GS_START=0;
	/** 游戏结速*/
	public static final int GS_OVER=1;
	 /** 游戏等待*/
	public static final int GS_WAIT=2;
	 /** 游戏运行*/
	public static final int GS_RUN=3;
	 /** 游戏矩阵最大X*/
	public static final int X_MAX=2;
     /** 游戏矩阵最大Y*/
	public static final int Y_MAX=2;
	/** 点之间的间隔*/
	public static final int SPACE=10;
	 /** 游戏间隔*/
	public static final int MARGIN=20;
	 

}
