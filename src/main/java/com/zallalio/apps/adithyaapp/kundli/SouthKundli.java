/*
 * Draws a square 4x4 chart whose twelve outer cells hold names from the constructor's map, with
 * the middle 2x2 left open and a scaled logo bitmap centred over it. The constructor groups names
 * by their value into formatedKValues. onMeasure makes the view square and calls setBoxProperties,
 * which sizes the text and works out nine text anchor points per cell into box. onDraw then
 * outlines the cells, and for each filled group placeText maps the group's index to a grid cell
 * through a fixed table and picks anchor slots by how many names the group holds. box is only
 * built in onMeasure, so drawing relies on measuring having run first.
 */
package com.zallalio.apps.adithyaapp.kundli;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.zallalio.apps.adithyaapp.MyConfig;
import com.zallalio.apps.adithyaapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SouthKundli extends View {
	
	private String[] formatedKValues;
	private Paint paintText = new Paint();  
	private Paint paintBox = new Paint();  
	private Paint paintLine = new Paint();
	private Paint mBitmapPaint = new Paint();
	private Bitmap mBitmap;
	private ArrayList<ArrayList<BoxPoint>> box;
	/**
	 * Indexed by name count minus one. Each decimal digit is a 1-based slot in a cell's 3x3 anchor
	 * grid, running 1 top-left to 9 bottom-right. One name goes in the centre (5), two on opposite
	 * corners (9 and 1), and three on the full diagonal.
	 */
	int[] formatedBoxPosition = new int[] {5, 91, 951, 9731, 97531, 987321, 9875321, 98764321, 987654321 };
	private float marginLeft;
	private float marginTop;
	private int boxSize;
	private float dist, padding, midPosX, midPosY;

	public SouthKundli(Context context, int planetPostios, 
			HashMap<String, Integer> kundli_values) {
		super(context);
		// MyConfig supplies the colours, typeface and device data used below, so it is created
		// here if nothing has set it up yet.
		if (!MyConfig.hasConfig())
			new MyConfig(context);
		dist = 50; 
		marginLeft = 1;
		marginTop = 1;
		mBitmapPaint.setColor(Color.RED);

		paintBox.setStyle(Paint.Style.STROKE);
		paintBox.setStrokeWidth(3);
		paintBox.setColor(MyConfig.getDarkRedColor());  

		paintLine.setStyle(Paint.Style.STROKE);
		paintLine.setStrokeWidth(2);
		paintLine.setColor(MyConfig.getDarkRedColor());

		paintText.setStyle(Paint.Style.FILL); 
		paintText.setAntiAlias(true);
		paintText.setColor(MyConfig.getBlueColor());
		paintText.setTypeface(MyConfig.getTypeface());

		formatedKValues = new String[16];

		MyConfig.showLog("---------------------South Kundli---------------------------");
		
		// Each name is stored at index value+1, and names sharing a value are joined with '#' in
		// map iteration order. For example, Sun=3 and Moon=3 give formatedKValues[4] = "Sun#Moon".
		// Values must lie in -1..14 to fit the 16-entry array.
		for (Map.Entry<String, Integer> entry : kundli_values.entrySet()) {
			String planetName = entry.getKey(); 
			Integer value = entry.getValue();
			MyConfig.showLog(planetName + " " + value);
			if (formatedKValues[value+1] != null && formatedKValues[value+1].length() > 0)
				formatedKValues[value+1] += "#" + planetName;
			else 
				formatedKValues[value+1] = planetName;
				
		}
		
		// print formatedKValues
		for (int i = 0; i < formatedKValues.length; i++) {
			if (formatedKValues[i] != null)
				MyConfig.showLog(i + " " + formatedKValues[i]);
			else 
				MyConfig.showLog(i + " *");
		}
		
	}

	@Override
	public void onDraw(Canvas canvas) {

		drawBox(canvas);
		
		// The array index is the group key that placeText looks up in its position table; null or
		// empty entries draw nothing.
		for (int i = 0; i < formatedKValues.length; i++) { 
			if (formatedKValues[i] != null && formatedKValues[i].length() > 0) {
				String[] textArray = formatedKValues[i].split("#");

				placeText(canvas, textArray, i);
			}
		}

	}

	private void placeText(Canvas canvas, String[] textArray, int boxId) {
		// changing original array position to another, dependent on drawBox method
		int[] TruePostions = new int[] {12,1,2,3,11,0,0,4,10,0,0,5,9,8,7,6};
		int truePos = TruePostions.length;
		for (int i = 0; i < TruePostions.length; i++) {
			if (TruePostions[i] == boxId) {
				truePos = i;
				break;
			}
		}
		
		ArrayList<BoxPoint> kundli_box = box.get(truePos);
		int len = textArray.length-1;
		// The name count picks a slot pattern. For example, three names give 951, which yields
		// slots 1, 5 and 9. The i-th name is drawn at the i-th slot's anchor, and that anchor's y
		// is the text baseline.
		ArrayList<Integer> arrayPos = getFormatedPositions(formatedBoxPosition[len]);
				
		String text = null;
		int i = 0;
		for(int pos : arrayPos) { 
			BoxPoint b = kundli_box.get(pos-1);
			text = textArray[i];
			canvas.drawText(text, b.posX, b.posY, paintText);
			i++;
		}
		
	}

	/**
	 * Splits a pattern into its digits, lowest first, so 9731 gives [1, 3, 7, 9]. Any single-digit
	 * pattern yields only the centre slot 5, whatever its value.
	 */
	private ArrayList<Integer> getFormatedPositions(int pos) {
		ArrayList<Integer> formatPos = new ArrayList<Integer>(); 

		if(pos<10)
			formatPos.add(5);
		else { 
			while(pos > 0) {
				formatPos.add((pos % 10));
				pos = pos/10; 
			}
		} 				
		return formatPos;
	}

	
	private void drawBox(Canvas canvas) { 
		int r = 0, c = 0;
		// Walks the 16 cells row-major, with r and c advancing in step with the grid indices used
		// by setBoxProperties and placeText.
		for (int i = 0; i < 16; i++) { 
			if (c >= 4) {
				r++;
				c = 0;
			}
			padding = dist/10;
			midPosX = padding/2 + (dist/3);
			midPosY = dist/3;
			if(i==5 || i==9 || i==10 || i==6) { 
				// inner cells are left empty
			}
			else {
				// Right-column cells pull their right edge in by 2 px, bottom-row cells their
				// bottom edge, and the last cell both, so the outer strokes sit 2 px inside the
				// far edges.
				if(i == 3 || i == 7 || i == 11) {
					canvas.drawRect(marginLeft+(c*dist), marginTop+(r*dist), marginLeft-2+(c+1)*dist, marginTop+((r+1)*dist), paintLine);
				}	
				else { 
					if(i == 12 || i == 13 || i ==14) {
						canvas.drawRect(marginLeft+(c*dist), marginTop+(r*dist), marginLeft+(c+1)*dist, marginTop-2+((r+1)*dist), paintLine);
					}
					else {
						if(i==15) { 
							canvas.drawRect(marginLeft+(c*dist), marginTop+(r*dist), marginLeft-2+(c+1)*dist, marginTop-2+((r+1)*dist), paintLine);
						}
						else { 
							canvas.drawRect(marginLeft+(c*dist), marginTop+(r*dist), marginLeft+(c+1)*dist, marginTop+((r+1)*dist), paintLine);
						}
					}			
				}
			}			
			// The logo is boxSize/3 square, so an offset of boxSize/2 - boxSize/6 centres it. For
			// example, boxSize 400 gives 200 - 66 = 134 px past the margin.
			if(mBitmap != null)
				canvas.drawBitmap(mBitmap, marginLeft+(boxSize/2-boxSize/6), marginTop+(boxSize/2-boxSize/6), mBitmapPaint);
			c++;
		}
		
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec); 
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Height is forced to the measured width so the chart is square, and that size is then
		// used to rebuild the anchor points.
		int height = width; 
		setMeasuredDimension(width, height);
		setBoxProperties(width, height);
	}

	private void setBoxProperties(int width, int height) {
		boxSize = 200;
		boxSize = width;
		
		// A non-positive width falls back to the configured device size. dist, a quarter of the
		// side, is computed by integer division before widening to float.
		if(boxSize <= 0)
			boxSize = MyConfig.deviceBoxSize;

		dist = boxSize/4;
		int deviceType = MyConfig.getDeviceType();
		// Text size is the side divided by 17, 18 or 19 depending on the screen class. For
		// example, 400 px on a normal screen gives 400/18 = 22 px.
		if (deviceType == MyConfig.SCREEN_XLARGE) 
			paintText.setTextSize((boxSize / 18));
		else if(deviceType == MyConfig.SCREEN_LARGE)
			paintText.setTextSize((boxSize / 17));	
		else if(deviceType == MyConfig.SCREEN_NORMAL)
			paintText.setTextSize((boxSize / 18));
		else if(deviceType == MyConfig.SCREEN_SMALL)
			paintText.setTextSize((boxSize / 17));
		else
			paintText.setTextSize((boxSize / 19));
			
		int r = 0, c = 0;
		box = new ArrayList<ArrayList<BoxPoint>>();
		int[] TruePostions = new int[] {12,1,2,3,11,0,0,4,10,0,0,5,9,8,7,6};
		int q=0;
		int boxPos;
		// Builds one list of nine anchors per grid cell, in row-major 3x3 order. Anchor x is +2,
		// +dist/3 and +dist-3.5*padding from the cell's left; anchor y is 2*padding,
		// dist/3+2*padding and dist-padding from its top. With dist 100 (padding 10), the cell at
		// row 0, column 1 gets x 103, 134.3, 166 and y 21, 54.3, 91 after the 1 px margins.
		for (int i = 0; i < 16; i++) {
			boxPos = TruePostions[q];
			if (c >= 4) {
				r++;
				c = 0;
			}
			padding = dist/10;
			midPosX = dist/3;
			midPosY = dist/3;
			
			ArrayList<BoxPoint> arrList = new ArrayList<BoxPoint>();
			arrList.add(new BoxPoint(boxPos, marginLeft+(c*dist)+2, marginTop+(r*dist)+padding*2));
			arrList.add(new BoxPoint(boxPos, marginLeft+(c*dist)+midPosX, marginTop+(r*dist)+padding*2));
			arrList.add(new BoxPoint(boxPos, marginLeft+((c*dist)-(padding*3.5f))+dist, marginTop+(r*dist)+padding*2));
			arrList.add(new BoxPoint(boxPos, marginLeft+(c*dist)+2, midPosY+marginTop+(r*dist)+padding*2));
			arrList.add(new BoxPoint(boxPos, marginLeft+(c*dist)+midPosX, midPosY+marginTop+(r*dist)+padding*2));
			arrList.add(new BoxPoint(boxPos, marginLeft+((c*dist)-(padding*3.5f))+dist, midPosY+marginTop+(r*dist)+padding*2));
			arrList.add(new BoxPoint(boxPos, marginLeft+(c*dist)+2, marginTop+(r*dist)+dist-padding));
			arrList.add(new BoxPoint(boxPos, marginLeft+(c*dist)+midPosX, marginTop+(r*dist)+dist-padding));
			arrList.add(new BoxPoint(boxPos, marginLeft+((c*dist)+dist-(padding*3.5f)), marginTop+(r*dist)+dist-padding));
			c++;
			q++;
			box.add(arrList);
		}
		
		// The logo is decoded and rescaled on every measure pass, replacing the previous bitmap.
		Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ns_sun_logo);		
		mBitmap = Bitmap.createScaledBitmap(icon, boxSize/3, boxSize/3, true);
		
	}
	

	/**
	 * Holds one anchor point in view pixels; the boxId argument is not stored.
	 */
	public class BoxPoint {
		float posX = 0;
		float posY = 0;

		public BoxPoint(int boxId, float x, float y) { 
			posX = x;
			posY = y;
		}
	}
	
}
