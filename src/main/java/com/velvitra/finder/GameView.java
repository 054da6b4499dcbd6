/*
 * Draws a square grid of cells in one colour, with one cell (the stone) paler than the rest, and
 * advances a level when a tap lands on that cell. reset starts at step 1 on a 2x2 grid. Each hit
 * calls nextStep, which enlarges the grid according to nums, lays the cells out again through
 * calConst, and picks a new stone and colour. A Handler runs a 60-second countdown from the first
 * hit and reports time, step and expiry to the bound GameLoopLinster, which must be set before
 * reset.
 */
package com.velvitra.finder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.velvitra.display.Maps;
import com.velvitra.display.Point;

import java.util.Random;

public class GameView extends View {
	GameContext gameContext = new GameContext();
	
	private GameLoopLinster gameLoopLinster;

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initGame();
	}

	public GameView(Context context) {
		super(context);
		initGame();
	}

	public void initGame() {
		setBackgroundColor(Color.parseColor("#3399cc"));
		paint.setAntiAlias(true);
		maps=new Maps(GameContains.X_MAX, GameContains.Y_MAX);
		maps.init();
	}
	
	/** 每一步对应的矩阵边长*/
	public int[] nums={0,2,3,4,5,5,6,6,7,7,7,8,8,8,8,8,9,};

	/**
	 * Restores the starting size and sets stepNum to 0 before nextStep, so the size check passes
	 * and step 1 builds a grid of side nums[1] = 2.
	 */
	public void reset() {
		time=60;
		gameLoopLinster.onTime(time);
		setStepNum(0);
		maps.setxMax(GameContains.X_MAX);
		maps.setyMax(GameContains.Y_MAX);
		nextStep();
	}
	
	public  void nextStep(){
		// The countdown starts only on the hit that moves step 1 to 2, which is the first correct
		// tap after reset. The call from reset itself runs with stepNum 0.
		if (stepNum==1) {
			handler.postDelayed(runnable, 1000);
		}
		stepNum++;
		gameLoopLinster.onSor(stepNum);
		int xt=maps.getxMax();
		Log.d("cur", xt+"");
		// Once the side reaches 9 the grid keeps its size and only the stone moves.
		if (xt<9) {
			int x=nums[stepNum];
			maps.setxMax(x);
			maps.setyMax(x);
			maps.init();
			// Gives the points rectangles for the new size after init, which drawing and
			// hit-testing rely on.
			calConst();
		}
		maps.clearStone();
		Random random=new Random();
		int x=random.nextInt(maps.getxMax());
		int y=random.nextInt(maps.getyMax());
		maps.getPoints()[x][y].setStone(true);
		selectColor();
	}

	public void calConst() {
		int w = getWidth();
		int h = getHeight();
		// Fits n cells and n-1 gaps into the width minus both margins: width 1080 and n 2 give
		// (1080-40-10)/4 = 257.
		pointRadius=(w-2*GameContains.MARGIN-(maps.getxMax()-1)*GameContains.SPACE)/(maps.getxMax()*2);
		mapX=GameContains.MARGIN;
		// Centres a square of side w vertically; for example, height 1920 and width 1080 give 420.
		mapY=(h-w)/2;
		rectF=new RectF();
		// The background panel spans the full width and sits MARGIN above the top of the grid.
		rectF.set(.0f, mapY-GameContains.MARGIN, w, mapY+w-GameContains.MARGIN);
		Point[][] points=maps.getPoints();
		int xx=pointRadius*2+GameContains.SPACE;
		int yy=mapY;
		// The outer index moves down by one cell plus SPACE, and the inner index moves right from
		// mapX.
		for (int i = 0; i < points.length; i++) {
			int xt=mapX;
			for (Point point : points[i]) {
				RectF rectF2=new RectF();
				rectF2.left=xt;
				rectF2.top=yy;
				rectF2.right=pointRadius*2+xt;
				rectF2.bottom=pointRadius*2+yy;
				point.setRectF(rectF2);
				xt+=xx;
			}
			yy+=pointRadius*2+GameContains.SPACE;
		}
	 
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Recomputes geometry on each layout, because getWidth and getHeight return the laid-out
		// size only after layout has run.
		calConst();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawMap(canvas);
	}
	Maps maps;
	public RectF rectF;
	/** 矩阵的位置以及半径 坐标*/
	int mapX=0;
	int mapY=0;
	int pointRadius=0;
	/** 游戏进行的步骤*/
	private int stepNum=0;
	int bgColor=Color.parseColor("#dddddd");
	Paint paint = new Paint();
	int[] colors={
			Color.parseColor("#0066cc"),
			Color.parseColor("#0099cc"),
			Color.parseColor("#006666"),
			Color.parseColor("#333399"),
			Color.parseColor("#6666cc"),
			Color.parseColor("#cc66cc"),
			Color.parseColor("#ff99cc"),
			Color.parseColor("#ffcc33"),
			Color.parseColor("#ff6633"),
			Color.parseColor("#ff3366"),
			Color.parseColor("#ff0066"),
			Color.parseColor("#cc6633"),
			Color.parseColor("#99cc99"),
			Color.parseColor("#663366"),
			Color.parseColor("#336600"),
			Color.parseColor("#cc0000"),
			Color.parseColor("#cc0066"),
			Color.parseColor("#99cc66"),
			Color.parseColor("#993366"),
			Color.parseColor("#660099"),
			};
	
	int[] specolors={
			Color.parseColor("#77fab8"),
			Color.parseColor("#495b73"),
			Color.parseColor("#60044f"),
			Color.parseColor("#25528d"),
			Color.parseColor("#6b5691"),
			Color.parseColor("#a8142c"),
			Color.parseColor("#ad75c0"),
			Color.parseColor("#2b7a67"),
			Color.parseColor("#5d0225"),
			Color.parseColor("#0099ff"),
			Color.parseColor("#00ccff"),
			Color.parseColor("#009999"),
			Color.parseColor("#3366cc"),
			Color.parseColor("#6699ff"),
			Color.parseColor("#cc99ff"),
			Color.parseColor("#ffccff"),
			Color.parseColor("#ffff66"),
			Color.parseColor("#ff9966"),
			Color.parseColor("#ff6699"),
			Color.parseColor("#ff3399"),
			Color.parseColor("#cc9966"),
			Color.parseColor("#99ffcc"),
			Color.parseColor("#663399"),
			Color.parseColor("#339933"),
			Color.parseColor("#cc3333"),
			Color.parseColor("#cc3399"),
			Color.parseColor("#99ff99"),
			Color.parseColor("#996699"),
			Color.parseColor("#6633cc"),
			};
	
	int pointColor=colors[0];
	int checkColor=specolors[0];
	int alpha;
	
	protected void drawMap(Canvas canvas){
		Point[][] points=maps.getPoints();
		paint.setColor(bgColor);
		canvas.drawRoundRect(rectF, 20, 20, paint);
		for (int i = 0; i < points.length; i++) {
			for (Point point : points[i]) {
				paint.setColor(pointColor);
				if (point.isStone()) {
					// The stone's alpha (60 to 80) is below the others' 100, so it looks paler.
					paint.setAlpha(alpha);
				}else {
					paint.setAlpha(100);
				}
				canvas.drawRoundRect(point.getRectF(), 6, 6, paint);
			}
        }
	}
	
	Random random =new Random();
	int delay=150;
	
	public void selectColor(){
		pointColor=colors[random.nextInt(colors.length)];
		// Alpha rises with the step and is capped at 80: step 5 gives 65 and step 30 gives 80, so
		// the contrast with 100 shrinks as levels rise.
		alpha=stepNum+60;
		if (alpha>80) {
			alpha=80;
		}
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			gameLoop(event.getX(), event.getY());
		}
		// Returning true claims the gesture, so ACTION_UP arrives after ACTION_DOWN.
		return true;
	}
	
	public void gameLoop(float x,float y){
		Point[][] points=maps.getPoints();
        boolean flag=false;
		for (int i = 0; i < points.length; i++) {
			for (Point point : points[i]) {
				// A hit needs the tap to fall inside the stone's rectangle, and the flag then
				// breaks out of both loops.
				if (point.getRectF().contains(x, y)&&point.isStone()) {
					flag=true;
					break;
				}
			}
			if (flag) {
				break;
			}
		}
		if (flag) {
			nextStep();
		}
		// Redraws on every tap, whether it hits or misses.
		invalidate();
	}
	/**绑定state 监听*/
	public GameLoopLinster getGameLoopLinster() {
		return gameLoopLinster;
	}

	public void setGameLoopLinster(GameLoopLinster gameLoopLinster) {
		this.gameLoopLinster = gameLoopLinster;
	}

	public int getStepNum() {
		return stepNum;
	}

	public void setStepNum(int stepNum) {
		this.stepNum = stepNum;
	}
    
	Handler handler=new Handler(); 
	Runnable runnable=new Runnable() {
		@Override
		public void run() {
			// Each tick reports the remaining seconds. At 0 it signals GS_START and stops
			// reposting; otherwise it schedules itself again one second later.
			time--;
		    gameLoopLinster.onTime(time);
			if (time==0) {
				gameLoopLinster.onState(GameContains.GS_START);
			}else {
				handler.postDelayed(runnable, 1000);
			}
		}
	};
	private int time=60;

	public void gamePause() {
		// Removing the pending tick freezes time; gameResume posts it again.
		handler.removeCallbacks(runnable);
	}

	public void gameResume() {
		// stepNum above 1 means the countdown has already started, matching the trigger in
		// nextStep.
		if (stepNum>1) {
			handler.postDelayed(runnable, 1000);
		}
	}
	

}
