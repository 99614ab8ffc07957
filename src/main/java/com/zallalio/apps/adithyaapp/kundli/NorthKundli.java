/*
 * Draws a north-style chart as a square custom View. The constructor groups planet names by their
 * number into formatedKValues. onMeasure makes the view square and lays a 34 by 34 grid of text
 * anchor cells over it. onDraw strokes the frame, then writes each house's planets and sign number
 * at chosen grid cells. House 1 shows the number lgValue and the following houses count up,
 * wrapping from 12 to 1. onMeasure must run before drawing, since boxPositions and the text sizes
 * are only set there.
 */
package com.zallalio.apps.adithyaapp.kundli;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.view.View;

import com.zallalio.apps.adithyaapp.MyConfig;
import com.zallalio.apps.adithyaapp.data.MyData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Typically we draw our own custom view by extending the
 * base View class, then drawing the graphics on a Canvas
 * object in your View's onDraw() callback
 * 
 * */

@SuppressLint("DrawAllocation")
public class NorthKundli extends View {

	/**
	 * Side of the drawn square in pixels, set to the measured width; the frame lines and the grid
	 * both scale from it.
	 */
	private float boxSize;
	private int boxWidth;
	private int boxHeight;

	private float marginTop = 1;
	private float marginLeft = 1;
	
	int boxId = 0;
	
	private Paint paintBox = new Paint();
	private Paint paintText = new Paint();
	private Paint paintLine = new Paint();
	private Paint paintTextNumber = new Paint();
	
	/**
	 * Grid cells indexed row*34+column, built in setBoxProperties; the integer tables in
	 * getBoxArray and getAllBoxNumberLabel hold indices into this list.
	 */
	private ArrayList<NorthKundli.Box> boxPositions;
	
	private float dist;
	private float paddingLeft;
	private float paddingTop;
	/**
	 * Slots 1 to 12 hold the planet names for that number joined by '#'; slot 0 stays null.
	 */
	private String[] formatedKValues;
	/**
	 * Sign number shown in house 1, set to the constructor argument plus one.
	 */
	private int lgValue = 6;
	/**
	 * Each table is indexed by planet count minus one, and entry n has n+1 digits, read from the
	 * last digit, giving the slots (1 to 9) of a house's ten cells that the planets take in order.
	 * No entry contains a zero, so slot 0, the cell where the house number is drawn, is never
	 * covered. Nine entries mean a house can show at most nine planets.
	 */
	int[] formatedBoxPositions_1 ={5,91,654,9731,97531,987321,9875321,98764321,987654321};
	int[] formatedBoxPositions_2 ={7,93,973,8642,98642,876432,9876432,87654321,987654321};
	int[] formatedBoxPositions_3 ={7,68,678,2468,24689,627384,6273849,12345678,123456789};
	
	/**
	 * Maps house 1..12 to the sign number shown in it; refilled on every draw.
	 */
	int[] lgBasedArray = new int[13];
	
	@SuppressLint("UseSparseArrays")
	public NorthKundli(Context context, int id,HashMap<String, Integer> kundli, int lgvalue) {
		super(context);
		
		// Load the config if it isn't loaded yet
		if (!MyConfig.hasConfig()){
			new MyConfig(context);
		}
		
		// Example: lgvalue 3 gives lgValue 4, so house 1 shows 4.
		lgValue = lgvalue+1;
		
		paintBox.setStyle(Style.STROKE);
		paintBox.setStrokeWidth(3);
		paintBox.setColor(Color.BLACK);
		
		paintLine.setStyle(Style.STROKE);
		paintLine.setStrokeWidth(2);
		paintLine.setColor(Color.BLACK);
		
		paintText.setStyle(Style.FILL);
		paintText.setAntiAlias(true);
		paintText.setColor(MyConfig.getBlueColor());
		paintText.setTypeface(MyConfig.getTypeface());
		
		paintTextNumber.setStyle(Style.FILL);
		paintTextNumber.setAntiAlias(true);
		paintTextNumber.setColor(MyConfig.getDarkRedColor());
		
		boxId = id;		
		formatedKValues  = new String[13];
		
		MyConfig.showLog("---------------------North Kundli---------------------------");	

		String planetName;
		Integer value;
		// Values must lie in 0 to 11 so value+1 fits the 13-slot array. Names sharing a value are
		// joined with '#' in HashMap iteration order, which is not fixed; e.g. two planets both at
		// 2 end up together in formatedKValues[3].
		for (Map.Entry<String, Integer> entry : kundli.entrySet()) {
			planetName = entry.getKey();
			value = entry.getValue();

			MyConfig.showLog("kundli "+planetName+" "+ value);
			// Names matching MyData's lagna names are not placed in any house.
			if(!checkPlanetNameIsLagna(planetName)){

				if (formatedKValues[value+1] != null && formatedKValues[value+1].length()>0) {
					formatedKValues[value+1] = formatedKValues[value+1]+"#"+planetName;
				} else {
					formatedKValues[value+1] = planetName;
				}
			}
		}
	}
	
	private boolean checkPlanetNameIsLagna(String planetName){
		boolean isLagna = false;
		String[] lagnas = MyData.getLagnaNames();
		int len = lagnas.length;
		for (int i = 0; i < len; i++) {
			
			// Matching ignores letter case.
			if(planetName.equalsIgnoreCase(lagnas[i])){
				isLagna = true;
				break;
			}
		}
		return isLagna;
	}
	
	@Override 
	public void onDraw(Canvas c) {
		c.drawColor(Color.TRANSPARENT);	
		drawKundliBox(c,(int)boxSize);
		
		// Any exception while writing text is logged and swallowed, so the frame lines still
		// appear.
		try {			
			drawKundliValues(c);
		} catch (Exception e) {
			MyConfig.showLog("Error kundli");
		}
	}
	
	private void drawKundliBox(Canvas c, int size){

		// The outer square is inset by a pixel or two so the 3 px stroke stays inside the view.
		// The six lines below are the two diagonals and the diamond through the side midpoints,
		// which split the square into twelve regions.
		c.drawRect(marginLeft,marginTop+1,marginLeft+size-2, marginTop+size-2, paintBox);
				
		// Draw kundli line
		// Top left to bottom right
		c.drawLine(marginLeft,marginTop,marginLeft+size,marginTop+size, paintLine);
		
		// Top right to bottom left
		c.drawLine(marginLeft+size,marginTop, marginLeft,marginTop+size, paintLine);
		
		// Left middle to top middle
		c.drawLine(marginLeft, marginTop+size/2, marginLeft+size/2,marginTop, paintLine);
		
		// Left middle to bottom middle
		c.drawLine(marginLeft, marginTop+size/2, marginLeft+size/2,marginTop+size, paintLine);
		
		// Right middle to top middle
		c.drawLine(marginLeft+size, marginTop+size/2, marginLeft+size/2,marginTop, paintLine);
		
		// Right middle to bottom middle
		c.drawLine(marginLeft+size, marginTop+size/2, marginLeft+size/2,marginTop+size, paintLine);	
	}
	
	private void drawKundliValues(Canvas c){

		String value;
		
        String[] planets;
        
    	int box_number;
    	int box_number_label;
    	
        // Example with lgValue 4: lgBasedArray[1..12] becomes 4,5,...,12,1,2,3. The check below
        // wraps the second entry to 1 when lgValue is 12.
        int lgArrayValue = lgValue;
        
        lgBasedArray[1] = lgValue;
        lgArrayValue = lgArrayValue+1;
        
        if(lgArrayValue > 12){
        	lgArrayValue = 1;
        }

        for (int i = 2; i <13; i++) {
        	
        	lgBasedArray[i] = lgArrayValue;
        	
        	if(lgArrayValue < 12){
        		lgArrayValue = lgArrayValue+1;
        	}else{
        		lgArrayValue = 1;
        	}
		}	
        
		// House i draws the planets stored under the sign number shown in it; with the example
		// above, house 2 draws formatedKValues[5].
		for (int i = 1; i < formatedKValues.length; i++) {
			box_number = i;
			box_number_label = lgBasedArray[box_number];			

			value = formatedKValues[box_number_label];
			if (value != null && value.length()>0) {
				planets =  value.split("#");
				placeText(c, planets,box_number,box_number_label);
			}
			
		}
		
		// Label cells are listed in house order, so entry i belongs to house i+1. Single-digit
		// numbers get a leading space so they line up with two-digit ones.
		int[] boxlabel = getAllBoxNumberLabel();
		
		for (int i = 0; i < boxlabel.length; i++) {
			Box b = boxPositions.get(boxlabel[i]);
			
			box_number_label = lgBasedArray[i+1];
			
			if(box_number_label > 9 ){
				c.drawText(""+box_number_label, b.posX, b.posY, paintTextNumber);
			}else{
				c.drawText(" "+box_number_label, b.posX, b.posY, paintTextNumber);
			}			
		}
	}
	
	private void placeText(Canvas c, String[] planets,int box_number, int box_number_label){
		
		// Collects the house's ten grid cells; the slot numbers from the position tables index
		// into this list.
		ArrayList<NorthKundli.Box> allTenPlaces = new ArrayList<NorthKundli.Box>();
		allTenPlaces.clear();
		
		int[] box = getBoxArray(box_number);
		
		int charPosition = 0;
		for (int i = 0; i < 10; i++) {

			allTenPlaces.add(boxPositions.get(box[i]));
				
			MyConfig.showLog("kundli "+allTenPlaces.size()+" "+ charPosition);
		}
		
		ArrayList<Integer> postions;
		
		int planetLenghth = planets.length-1;
		
		// Houses 1, 4, 7 and 10 use the first table with single-planet slot 5. Houses 3, 5, 9 and
		// 11 use the second, and 2, 6, 8 and 12 the third, both with slot 7. Example: two planets
		// in house 1 read 91, giving slots 1 then 9.
		if(box_number == 1 || box_number ==4 || box_number ==7 || box_number ==10){
			postions = getFormatedPositions(formatedBoxPositions_1[planetLenghth],0);
		}else if(box_number ==3 || box_number ==5 || box_number ==9 || box_number ==11){
			postions = getFormatedPositions(formatedBoxPositions_2[planetLenghth],1);
		}else{
			postions = getFormatedPositions(formatedBoxPositions_3[planetLenghth],1);
		}
		
		int planetPostion = 0;
		Box b;
		// Planets are drawn in '#'-split order, one per slot. The slot list has as many entries as
		// planets, because each table entry has that many digits.
		for (Integer p : postions) {			
			b = allTenPlaces.get(p);
			c.drawText(planets[planetPostion], b.posX, b.posY, paintText);
			planetPostion++;
		}	
	}	

	/**
	 * Returns ten cell indices for houses 1 to 12; the first one matches the house's entry in
	 * getAllBoxNumberLabel. Any other number gets house 12's cells.
	 */
	private int[] getBoxArray(int box_number){
		
		int[] tenPositions;
		
		switch (box_number) {
		case 2:
			tenPositions = new int[] {1,37,39,41,43,45,107,109,111,177};
			break;
		case 3:
			tenPositions = new int[] {68,136,204,272,340,408,206,274,342,276};
			break;
		case 5:
			tenPositions = new int[] {646,714,782,850,918,986,784,852,920,854};
			break;
		case 6:
			tenPositions = new int[] {891,1091,1093,1095,1097,1099,1025,1027,1029,959};
			break;
		case 8:
			tenPositions = new int[] {908,1108,1110,1112,1114,1116,1042,1044,1046,976};
			break;
		
		case 9:
			tenPositions = new int[] {677,745,813,881,949,1017,811,879,947,877};
			break;
		case 11:
			tenPositions = new int[] {99,167,235,303,371,439,233,301,369,299};
			break;
		case 4:
			tenPositions = new int[] {347,446,449,452,548,551,554,650,653,656};
			break;
		case 7:
			tenPositions = new int[] {661,760,763,766,862,865,868,964,967,970};
			break;
		case 10:
			tenPositions = new int[] {364,463,466,469,565,568,571,667,670,673};
			break;
	 		
		case 1:
			tenPositions = new int[] {83,182,185,188,284,287,290,386,389,392};
			break;
		case 12:
			tenPositions = new int[] {18,54,56,58,60,62,124,126,128,194};
			break;
		default:
			tenPositions = new int[]{18,	54,	56,	58,	60,	62,	124,126,128,194};
			break;
		}
		return tenPositions;		
	}
	
	private int[] getAllBoxNumberLabel(){		
		int[] boxlabelNumber = {83,1,68,347,646,891,661,908,677,364,99,18};
		return boxlabelNumber;
	}
	
	/**
	 * Splits number into decimal digits, lowest first, so 654 gives [4,5,6]. A value under 10 is
	 * replaced by 7 when isOddEven is positive and by 5 otherwise; the tables' single-digit
	 * entries already equal those defaults.
	 */
	private ArrayList<Integer> getFormatedPositions(int number,int isOddEven){		
		ArrayList<Integer> formatPos =  new ArrayList<Integer>();
		if(number<10){
			int odd = isOddEven>0?7:5;
			formatPos.add(odd);
		}else{
			
			int digit = 0;

			while (number > 0) {

				digit = number % 10;
				formatPos.add(digit);
				number /= 10;
			}
		}		
		return formatPos;		
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    	// Height is forced to the width, so the chart stays square whatever height the parent
    	// offers.
    	boxWidth = MeasureSpec.getSize(widthMeasureSpec);
    	boxHeight = boxWidth;    
    	setMeasuredDimension(boxWidth,boxHeight);
    	setBoxProperties(boxWidth,boxHeight);
    }
    
    private void setBoxProperties(int boxWidth,int boxHeight){
    	
    	boxSize = 200;
		
		boxSize = boxWidth;
		
		
		//Change the text size for device
		int screenType = MyConfig.getDeviceType();
		
		if (screenType == MyConfig.SCREEN_XLARGE) {
			// Text scales with width; e.g. a 340 px normal screen gives 20 px planet text and
			// about 15.5 px numbers.
			paintText.setTextSize(boxSize/16);
			paintTextNumber.setTextSize(boxSize/21);
		}else if (screenType == MyConfig.SCREEN_LARGE) {
			paintText.setTextSize(boxSize/17);
			paintTextNumber.setTextSize(boxSize/24);
		}else if (screenType == MyConfig.SCREEN_NORMAL) {
			paintText.setTextSize(boxSize/17);
			paintTextNumber.setTextSize(boxSize/22);
		}else if (screenType == MyConfig.SCREEN_SMALL) {
			paintText.setTextSize(boxSize/18);
			paintTextNumber.setTextSize(boxSize/24);
		}else{
			paintText.setTextSize(boxSize/16);
			paintTextNumber.setTextSize(boxSize/22);
		}
		
		
 		// Each grid cell is one 34th of the side; a width of 340 gives dist 10.
 		dist = boxSize/34;
		
		boxPositions = new ArrayList<NorthKundli.Box>();
		int k =0;
		int l=0;
		// Cells are filled row by row, with k as the row and l as the column, so index = k*34 + l.
		// Each point is shifted right by dist/1.1 and down by 1.25*dist to serve as a text origin.
		// With dist 10, cell 35 (row 1, column 1) lands at about x 20.1, y 23.5.
		for (int i = 0; i < (34*34); i++) {
			
			if(l>=34){
				k+=1;
				l=0;
				
			}

			paddingLeft = dist/1.1f;
			
			paddingTop = dist+dist/4;
			
			boxPositions.add(new Box(i,paddingLeft+(marginLeft+ (l*dist)),
									paddingTop + (marginTop + (k*dist))));
			l++;
		}		
    }
    
    /**
     * One grid cell: its index and the point used as the drawText origin.
     */
    public class Box{
    	
    	float posX = 0,posY = 0;
    	int id = 0;
    	
    	public Box(int t, float x, float y) {
			this.posX = x;
			this.posY = y;
			this.id = t;
		}
    }
}
