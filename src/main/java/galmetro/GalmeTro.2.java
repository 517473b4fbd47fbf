package galmetro;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Calendar;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Orientation;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ScrollBar;
import javafx.scene.text.Text;
import javafx.stage.Stage;

public class GalmeTro extends Application {
    
    private double padding1, desktopHeight;
    
    private boolean debug = false;
    
    private Button btnAlert0;
    
    private double oldScrollVValue, standardPieceWidth;
    private double[] rows, rowHeight;
    private int[] cards;
    
    private File gameFilePath;
    private PrintStream printStreamOut;
    
    private Group group;
    private Piece[] pieces;
    private Scene scene;

    private ScrollBar scrollH = new ScrollBar();
    private ScrollBar scrollV = new ScrollBar();
    
    private String odtw4rz4cz1m13;
    
    private StringBuilder debugFileName = new StringBuilder();
    
    private void startAutoDebug() {

        /*Redirect output and error to a file with the current date/time*/

        debug = true;

        Calendar currentTime = Calendar.getInstance();

        // Clearing the builder keeps repeated calls from joining two names.
        debugFileName.delete(0, debugFileName.length());
        debugFileName.append("DEBUG-");
        debugFileName.append(currentTime.get(Calendar.YEAR));
        debugFileName.append("-");
        // Calendar.MONTH counts from 0, so 1 is added; the default case cannot be reached.
        switch((currentTime.get(Calendar.MONTH)+1)){
            case 1:
                debugFileName.append("Jan");
                break;
            case 2:
                debugFileName.append("Feb");
                break;
            case 3:
                debugFileName.append("Mar");
                break;
            case 4:
                debugFileName.append("Apr");
                break;
            case 5:
                debugFileName.append("May");
                break;
            case 6:
                debugFileName.append("Jun");
                break;
            case 7:
                debugFileName.append("Jul");
                break;
            case 8:
                debugFileName.append("Aug");
                break;
            case 9:
                debugFileName.append("Sep");
                break;
            case 10:
                debugFileName.append("Oct");
                break;
            case 11:
                debugFileName.append("Nov");
                break;
            case 12:
                debugFileName.append("Dec");
                break;
            default:
                break;
        }
        debugFileName.append("-");
        debugFileName.append(currentTime.get(Calendar.DATE));
        debugFileName.append("-");
        // Fields are not zero-padded, so minute 5 appends "5", not "05". The name is relative, so
        // the file lands in the working directory.
        debugFileName.append(currentTime.get(Calendar.HOUR_OF_DAY));
        debugFileName.append("-");
        debugFileName.append(currentTime.get(Calendar.MINUTE));
        debugFileName.append("-");
        debugFileName.append(currentTime.get(Calendar.SECOND));
        debugFileName.append(".dbg");
        
        try {
            FileOutputStream fileOutput = new FileOutputStream(new File(debugFileName.toString()));
            printStreamOut = new PrintStream(fileOutput);
            // From here on, all debug output and uncaught exception traces go to the file.
            System.setOut(printStreamOut);
            System.setErr(printStreamOut);
        } catch (IOException ex) {
            // debug is already true, so a failure to open the file is reported on the original
            // stdout.
            if(debug) {
                System.out.println("startAutoDebug: Exception = " + ex);
            }
        }
    }
    
    private void throwException(){
        
        /*test exception: deliberately writes past the end of an array*/
        
        if(debug) {
            System.out.println("throwException: Begin.");
        }
        
        int[] exceptionCausingArray = new int[3];
                            
        // The bound is one past the end, so index 3 throws ArrayIndexOutOfBoundsException after
        // "It worked." has printed three times.
        for(int i = 0; i < exceptionCausingArray.length+1; i++){
            if(debug){
                System.out.println("throwException: exceptionCausingArray[" + i + "] = " + i);
            }
            exceptionCausingArray[i] = i;
            if(debug) {
                System.out.println("throwException: It worked.");
            }
        }
    }
    
    private void openNextGameFile(Stage stage, boolean reverse){
        /*open the next/previous game file*/
        
        StringBuilder nextFileName = new StringBuilder();
        String currentFileName = gameFilePath.getName();
        int gameNumber = 0;
        /*get the 'base' file name and number*/
        switch(currentFileName.charAt(0)){
            // Names starting with 'm' or 't' keep five characters and then three digits. "g" names
            // take digits 1-3 and "ge" names take digits 3-5. Any other name gives an empty base
            // and number 0. A short or non-numeric name throws.
            case 'm': case 't':
                nextFileName.append(currentFileName.substring(0, 5));
                gameNumber = Integer.parseInt((currentFileName.substring(5, 8)));
                break;

            case 'g':
                if(currentFileName.charAt(1) != 'e'){

                    nextFileName.append("g");
                    gameNumber = Integer.parseInt((currentFileName.substring(1, 4)));
                } else {
                    nextFileName.append("gex");
                    gameNumber = Integer.parseInt((currentFileName.substring(3, 6)));
                }
                break;
            default:
                break;
        }
        
        /*move to the next or previous number, add leading zeroes*/
        if(!reverse){
            gameNumber++;
        } else {
            gameNumber--;
        }
        // Pads to three digits, so 7 becomes "007" and 42 becomes "042". Numbers of 1000 or more
        // get four digits.
        if(gameNumber < 10){
            nextFileName.append("00");
        } else if(gameNumber < 100) {
            nextFileName.append("0");
        } 

        nextFileName.append(String.valueOf(gameNumber));
        
        /*save for second attempt to look for a different file with this game's name*/
        StringBuilder nextFileNameB = new StringBuilder(nextFileName.toString());
        
        /*check for the Fresh Copy file*/
        nextFileName.append("-FreshCopy.cbl");
        // The next file is looked for in the same folder as the current one.
        File newFile = new File(gameFilePath.getParent(), nextFileName.toString());
                
        /*open next destination*/
        if(newFile.exists()){
            // The scene is rebuilt with its basic contents before the file is loaded into it. A
            // FreshCopy file is chosen over a player save.
            reboot(stage, true);
            openGameFile(stage, newFile, true);
        } else {
            
            /*check for the save file with a player's name*/
            nextFileNameB.append("-");
            // Spaces are removed from the name so it matches the save file name.
            nextFileNameB.append(prz3st4w13n14N4zw3(odtw4rz4cz1m13).replace(" ", ""));
            nextFileNameB.append(".cbl");
            newFile = new File(gameFilePath.getParent(), nextFileNameB.toString());
                    
            /*open next destination*/
            if(newFile.exists()){
                reboot(stage, true);
                openGameFile(stage, newFile, true);
            } else {
                // When neither file exists, the short list is shown instead.
                toTheList(stage, false, false);
                
            }
        }
    }
    
    private void toTheList(Stage stage, boolean firstTime, boolean fullList){
        if (debug) {
            System.out.println("toTheList: Begin. firstTime = " + firstTime);
        }
        // The list is rebuilt without the basic scene contents.
        reboot(stage, false);
        boolean foundPlayerFile = false;
        
        /*get the playername*/
        if(firstTime) {
            foundPlayerFile = openCharacterFile(stage, true);
            
        } else {
            foundPlayerFile = openCharacterFile(stage, false);
            
        }
        
        if(!foundPlayerFile){
            
            /*make an alert with clear button*/
            btnAlert0 = new Button("Cancel");
            btnAlert0.setMinSize(70, 50);
            btnAlert0.setMaxSize(70, 50);
            btnAlert0.setOnAction(new EventHandler<ActionEvent>() {

                @Override
                public void handle(ActionEvent event) {
                    if(debug) {
                        System.out.println("toTheList: Clear button pressed.");
                    }
                    removeAlert();
                    if(debug) {
                        System.out.println("toTheList: Clear button pressed done.");
                    }
                }
                
            });
            // The only button closes the alert, so no game list is gathered in this case.
            setUpAlert(stage,0,new Text("Character File Missing or Corrupted"), new Text("Make sure myCharacter-YourName.chr is in \nthe same folder as GalmeTro.jar.\nIf it is there, then it has become corrupted; \nask Dr. Vale for a fresh copy."), true, false, false);

        } else {
            /*get list of files*/
            gatherGameFiles(stage, fullList);
        }
        
        
        /*update title*/
        setSceneTitle(stage);
        
        if (debug) {
            System.out.println("toTheList: End. firstTime = " + firstTime);
        }
    }
    
    private void reboot(Stage stage, boolean openingAFile){
        if (debug) {
            System.out.println("reboot: Begin. firstTime = " + openingAFile);
        }
        initializeVariables();
        setUpScene(stage);

        /*basic scene contents are only set up when opening a file*/
        if(openingAFile){
            setUpBasicSceneContents(stage);
        }
        setUpMenu(stage);
        
        if (debug) {
            System.out.println("reboot: End. firstTime = " + openingAFile);
        }
    }
    
    
    private void setUpScrollBars(){
        
        if (debug) {
            System.out.println("setUpScrollBars: Begin.");
        }
        
        /*remove the scrollbars if they are there*/
        boolean needsAdjust = false;
        double adjust = 0;
        // remove returns true only when scrollV was already a child, so adjust becomes 5 only on
        // the first setup.
        needsAdjust = group.getChildren().remove(scrollV);
        group.getChildren().remove(scrollH);
        if(!needsAdjust){
            adjust = 5;
        }
        
        /*scroll V*/
        scrollV.setMin(0);

        if(cards.length > 0){
            // The vertical range is the larger of two spans, each measured from the first card's
            // chamber top and less 150: to the last card's chamber bottom, or to the bottom of the
            // last row. With a top of 100, a last bottom of 900 and a last row at 700 with height
            // 300, this gives max(650, 750) = 750. The first and last entries of cards must index
            // into pieces.
            desktopHeight = (pieces[cards[cards.length-1]].getChamber1Bottom() - pieces[cards[0]].getChamber1Top()) - 150;
            double desktopHeight1 = (rows[rows.length-1] + rowHeight[rowHeight.length-1] - pieces[cards[0]].getChamber1Top()) - 150;
            desktopHeight = desktopHeight1 > desktopHeight ? desktopHeight1 : desktopHeight;
            scrollV.setMax(desktopHeight);
        } else {
            scrollV.setMax(100);
        }
        // Subtracting 15 leaves room for the horizontal bar at the bottom.
        scrollV.prefHeightProperty().bind(scene.heightProperty().subtract(15));
        scrollV.setValue(0);
        scrollV.setOrientation(Orientation.VERTICAL);
        scrollV.setMaxWidth(15);
        scrollV.setMinWidth(15);
        scrollV.translateXProperty().bind(scene.widthProperty().subtract(scrollV.widthProperty()));
        // Scroll values are never below 0, so -1 makes the first change always record the old
        // value.
        oldScrollVValue = -1;
        
        /*vertical scroll only remembers the previous value*/
        scrollV.valueProperty().addListener(new ChangeListener<Number>(){
            @Override
            public void changed(ObservableValue<? extends Number> ov, Number oldValue, Number newValue) {
                if(oldScrollVValue != oldValue.doubleValue()) {
                    oldScrollVValue = oldValue.doubleValue();
                    double adjust = oldValue.doubleValue() - newValue.doubleValue();
                }
                
                if (debug) {
                    System.out.println("setUpScrollBars: Vertical scroll changed done.");
                }
            }
        });
        
        /*scroll H*/
        scrollH.setMin(0);
        scrollH.maxProperty().bind(scene.widthProperty().subtract(15));
        scrollH.setValue(0);

        scrollH.setOrientation(Orientation.HORIZONTAL);
        scrollH.maxWidthProperty().bind(scene.widthProperty().subtract(15));
        scrollH.minWidthProperty().bind(scene.widthProperty().subtract(15));
        scrollH.prefWidthProperty().bind(scene.widthProperty().subtract(15));
        scrollH.setMaxHeight(15);
        scrollH.setMinHeight(15);
        // scrollV's width is fixed at 15, which equals this bar's height, so the bar sits flush
        // with the bottom edge.
        scrollH.translateYProperty().bind(scene.heightProperty().subtract(scrollV.widthProperty()));

        /*horizontal scroll computes the change but moves nothing*/
        scrollH.valueProperty().addListener(new ChangeListener<Number>(){
            @Override
            public void changed(ObservableValue<? extends Number> ov, Number oldValue, Number newValue) {
                if (debug) {
                    System.out.println("setUpScrollBars: Horizontal scroll changed.");
                }
                int adjust = oldValue.intValue() - newValue.intValue();
                
                if (debug) {
                    System.out.println("setUpScrollBars: Horizontal scroll changed done.");
                }
            }
        });
        
        
        /*re-place scrollbars (must be done to set their order correctly)*/
        group.getChildren().remove(scrollV);
        group.getChildren().remove(scrollH);
        // Both bars are removed first because adding a node already in the group throws. Re-adding
        // them last makes them paint over the pieces.
        group.getChildren().add(scrollV);
        group.getChildren().add(scrollH);
        
        if (debug) {
            System.out.println("setUpScrollBars: End.");
        }
    }
    
    private void addRow(){
        
        /*add a row*/
        
        if (debug) {
            System.out.println("addRow: Begin.");
        }
        
        /*add row to row locations*/
        double[] temp = new double[rows.length+1];
        System.arraycopy(rows, 0, temp, 0, rows.length);
        rows = temp;
        
        /*place the new row*/
        if(pieces[cards[0]].getType() == 0){
            // rowHeight still has the old length here, so index rows.length-2 is the previous last
            // row. The type 0 gap of 30 leaves out padding1, which checkRowHeights adds when it
            // recomputes rows from index 1.
            rows[rows.length-1] = rows[rows.length-2] + rowHeight[rows.length-2] + 30.0;
        } else {
            rows[rows.length-1] = rows[rows.length-2] + rowHeight[rows.length-2];
        }
                        
        /*add new row height*/
        
        temp = new double[rowHeight.length+1];
        System.arraycopy(rowHeight, 0, temp, 0, rowHeight.length);
        rowHeight = temp;
		
        /*base new row on height of spread-out pieces*/
        if(pieces[cards[0]].getType() == 0){
            // Type 0 rows fit two piece widths scaled by 1.3 plus padding. A width of 100 and
            // padding1 of 10 give 270.
            rowHeight[rowHeight.length-1] = ((standardPieceWidth*((double)2))*1.3) + padding1;
        } else {
            rowHeight[rowHeight.length-1] = rowHeight[0];
        }
        
        /*set the vertical scrollbar maximum from the table height*/
        if(cards.length > 0){
            desktopHeight = (pieces[cards[cards.length-1]].getChamber1Bottom() - pieces[cards[0]].getChamber1Top()) - 150;
            double desktopHeight1 = (rows[rows.length-1] + rowHeight[rowHeight.length-1] - pieces[cards[0]].getChamber1Top()) - 150;
            desktopHeight = desktopHeight1 > desktopHeight ? desktopHeight1 : desktopHeight;
                    scrollV.setMax(desktopHeight);
        } else {
            scrollV.setMax(100);
        }
        
        if (debug) {
            System.out.println("addRow: End.");
        }
    }
    
    private void checkRowHeights(){
        
        /*check row heights and resize if necessary. makes
          use of saved rowHeight (and row) values to determine how to adjust
          the rest of the table*/
        
        if (debug) {
            System.out.println("checkRowHeights: Begin.");
        }
        
        /*reset rowheights*/
        for(int i = 0; i < rowHeight.length; i++){
            // When there are no cards, the old heights are kept.
            if(cards.length > 0 && rowHeight.length > 0) {
                rowHeight[i] = 0;
            }
        }
        
        /*increase each row height to fit the tallest piece in that row*/
        for(int i = 0; i < cards.length; i++){
            // Negative entries in cards are skipped. getRow() must be below rowHeight.length.
            if(cards[i] >= 0 && pieces[cards[i]].getPieceHeight() > rowHeight[pieces[cards[i]].getRow()]){
                rowHeight[pieces[cards[i]].getRow()] = pieces[cards[i]].getPieceHeight();
            }
        }

            /*recalculate rows based on rowHeight and padding1 (cumulative)*/
        if(pieces[cards[0]].getType() == 0){
            for(int i = 1; i < rows.length; i++){
                // rows[0] is never moved; each later row starts below the previous one. With
                // rows[0]=0, heights 200 and 150, padding1=10 and type 0, rows[1]=240 and
                // rows[2]=430.
                rows[i] = rows[i-1] + rowHeight[i-1] + 30.0 + padding1;
            }
        } else {
            for(int i = 1; i < rows.length; i++){
                rows[i] = rows[i-1] + rowHeight[i-1] + padding1;
            }
        }
        
            /*reposition pieces (they dont move on their own) and redraw and regroup special...*/
            for(int i = 0; i < cards.length; i++){
                if(cards[i] >= 0){
                    placeCard(cards[i]);
                    pieces[cards[i]].draw();
                }
            }
        
        regroupSpecial();
 
        if (debug) {
            System.out.println("checkRowHeights: End.");
        }
    }
    
}
