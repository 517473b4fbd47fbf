package galmetro;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.stage.Stage;

/**
 * JavaFX application holding the battle state. Pieces refer to each other by their index in
 * pieces, and -1 in a container or content slot means there is no piece.
 */
public class GalmeTro extends Application {
    
    private Group group;//The parent of all nodes that will ultimately be dispayed in scene
    private Piece[] pieces;//A dynamic array that stores all pieces of the battle
    /**
     * Number of used slots in pieces. When it equals pieces.length, createNewPiece grows the array
     * before building a piece.
     */
    private int pieceCounter;//Counter for the number of pieces of the battle
    /**
     * Holds indexes into pieces. deletePiece treats the card numbered n as stored at cards[n-1].
     */
    private int[] cards; //A dynamic array that stores the pieces that are "Character Cards."
    private int cardCounter; //The number of cards.
    private int cardNumberCounter; //A counter for the card number.
    private boolean saved; //Whether the current state has been saved yet.
    private int clearedCard; //Index of the most recently cleared card, or -1 if there is none waiting to be handled.
    /**
     * Values below 2 turn on the visual shrink and maximize steps in changeClubs and the upward
     * recursion in finagleDownClub.
     */
    private int mode;  //The zoom mode.
    private boolean debug = false; //Whether we should print debugging statements 
    
    
    /**
     * @summary: This method is used to create a brand new piece.
     * @updates: pieces, pieceCounter
     * @calls: setUpCharacter, setUpParcel, setUpParagon, setUpPyramid, setUpDome, setUpBowl, setUpCoin, setUpSquareLens, setUpCircularLens, setUpPulsar (depending on the specific type of piece we're creating), displayPiece
     * @parameters: 
     * 1. int type: The type of piece we want to create
     * 2. Stage stage: The stage that the game is set to play on
     * @returns: the index of the new piece
     */
    private int createNewPiece(int type, Stage stage){
        if (debug) {
            System.out.println("createNewPiece: End. type =  " + type);
        }
        // Grows by one slot at a time, so every creation past capacity copies the whole array. For
        // example, length 4 with counter 4 becomes length 5 with 4 elements copied.
        if(pieceCounter == pieces.length){//If need to extend size of pieces, do so, copying over all elements
            Piece[] temp = new Piece[pieces.length + 1];
            System.arraycopy(pieces, 0, temp, 0, pieces.length);
            pieces = temp;
        }
        // There is no default case, so only types 1 to 9 and 23 build a piece. Every piece starts
        // at (-1000, -1000), and the size passed differs by type, from 12.5 for types 8 and 9 up
        // to 75.0 for type 3.
        switch(type){//Decide which method to use to create the piece, depending on the type of piece.
            case(1):
                setUpCharacter(pieceCounter, -1000, -1000, 25.0, stage);
                break;
            case(2):
                setUpParcel(pieceCounter, -1000, -1000, 50.0, stage);
                break;
            case(3):
                setUpParagon(pieceCounter, -1000, -1000, 75.0, stage);
                break;
            case(4):
                setUpPyramid(pieceCounter, -1000, -1000, 50.0, stage);
                break;
            case(5):
                setUpDome(pieceCounter, -1000, -1000, 50.0, true, stage);
                break;
            case(6):
                setUpBowl(pieceCounter, -1000, -1000, 50.0, true, stage);
                break;
            case(7):
                setUpCoin(pieceCounter, -1000, -1000, 25.0, stage);
                break;
            case(8):
                setUpSquareLens(pieceCounter, -1000, -1000, 12.5, stage);
                break;
            case(9):
                setUpCircularLens(pieceCounter, -1000, -1000, 12.5, stage);
                break;
            case(23):
                setUpPulsar(pieceCounter, -1000, -1000, 50.0, stage);
                break;
                
        }
        // The returned index is pieceCounter - 1, so it is the new piece only if the setUp call
        // above advanced pieceCounter.
        displayPiece(pieceCounter - 1);//Display the new piece
        if (debug) {
            System.out.println("createNewPiece: End. type =  " + type + "; returning " + (pieceCounter - 1));
        }
        return pieceCounter - 1;
    }
    
    /**
     * @summary: This method reshapes a piece so as to fit inside the chamber of the piece within which it's contained. This is through a combination of aligning and zooming.
     * @updates: the inner piece's size and position
     * @calls: alignSpecial, zoom, contains.
     * @parameters: 
     * 1. int innerPiece: The piece to be shrunk.
     */
    private void shrinkToFit(int innerPiece){
        if (debug) {
            System.out.println("shrinkToFit: Begin. innerPiece = " + innerPiece);
            if (innerPiece != -1) {
                System.out.println("shrinkToFit: innerPiece is a " + pieces[innerPiece].getType() + "; deleted = " + pieces[innerPiece].getDeleted());
            }
        }
        // A piece that is not inside a container keeps its size. No other check is made, so any
        // index other than -1 must be a valid position in pieces.
        if(innerPiece != -1 && pieces[innerPiece].getContainerID() != -1){//If the inner piece is not null and it has an outer piece (id number = -1 means there isn't an outer piece, so don't shrink.)
            int outerPiece = pieces[innerPiece].getContainerID();//The outerPiece is the containerID of the inner piece.
            int outerPieceChamber;
            //We need to find which chamber the inner piece is in. The outer piece's data stores this.
            if(pieces[outerPiece].getContent1ID() == innerPiece){//if (the ID stored in the outer piece's content1 slot is the ID of the inner piece), then the inner piece is in Chamber 1. We know it's in Chamber 1.
                outerPieceChamber = 1;
            }
            else{
                outerPieceChamber = 2;
            } //We know it's in Chamber 2.
            
            // The piece is aligned before any containment test so that the corners being measured
            // are already in their final position.
            alignSpecial(outerPiece, outerPieceChamber, innerPiece);//Align the inner piece according to special rules
            if(outerPieceChamber==1){//Inner piece lies in chamber 1, so zoom down inner piece appropriately so that it fits inside chamber 1 of the outer piece
                // This branch runs when the container is a dome or bowl (5 or 6), or when the
                // inner piece is a lens (8 or 9).
                if(pieces[outerPiece].getType()==5 || pieces[outerPiece].getType()==6 || pieces[innerPiece].getType()==8 || pieces[innerPiece].getType()==9){
                    // Here the container is not a dome or bowl, so the inner piece must be a lens.
                    // It is set to half the container's width in one step, with no fitting loop.
                    if(pieces[outerPiece].getType()!=5 && pieces[outerPiece].getType()!=6){
                        //set the inner piece to half the size of the outer, do align
                        if(pieces[innerPiece].getType()==8 || pieces[innerPiece].getType()==9) {
                            pieces[innerPiece].setPieceWidth(pieces[outerPiece].getPieceWidth()/2);
                            alignSpecial(outerPiece, outerPieceChamber, innerPiece);
                        }
                    }
                    else{//The outerPiece is a dome/bowl
                        // Inside a dome or bowl, lenses are fitted the same way as other pieces.
                        // Each step shrinks by 1% of the current width, for example -0.5 at width
                        // 50, then re-aligns. Only the top-left, bottom-left and bottom-right
                        // corners are tested against domeBowl0. Width dropping below 3 is the only
                        // exit if the piece never fits.
                        while(pieces[innerPiece].getPieceWidth()>=3 &&
                            (   !(pieces[outerPiece].getDomeBowl0().contains(pieces[outerPiece].getDomeBowl0().sceneToLocal(pieces[innerPiece].getPieceAreaTopLeftX(),pieces[innerPiece].getPieceAreaTopLeftY()))) ||
                                !(pieces[outerPiece].getDomeBowl0().contains(pieces[outerPiece].getDomeBowl0().sceneToLocal(pieces[innerPiece].getPieceAreaBottomLeftX(),pieces[innerPiece].getPieceAreaBottomLeftY()))) ||
                                !(pieces[outerPiece].getDomeBowl0().contains(pieces[outerPiece].getDomeBowl0().sceneToLocal(pieces[innerPiece].getPieceAreaBottomRightX(),pieces[innerPiece].getPieceAreaBottomRightY())))
                            )){
                            //TODO for the dome and bowl, use the single rounded rectangle; the square and circle lens shapes should match the actual shape piece (so circle for circle, etc)
                            
                            //TODO if the dome's bottom right point is in the dome's actual bubble and the bottom left point is in the shape, the bowl's bottom right point is in the bowl's actual shape and bottom left point is in the bowl
                            
                            zoom(innerPiece, -(pieces[innerPiece].getPieceWidth()/100));
                            alignSpecial(outerPiece, outerPieceChamber, innerPiece);
                        }
                    }
                }
                else{
                    while(pieces[innerPiece].getPieceWidth()>=3 && !contains(outerPiece, outerPieceChamber, innerPiece)){//Keep shrinking the inner piece until it fits inside chamber 1 or its width drops below 3. If it is wider than the chamber, first shrink it to the chamber's width.
                        // The chamber width is right minus left. For example, with left 10, right
                        // 60 and a piece width of 80, the zoom amount is 50 - 80 = -30. This first
                        // jump is followed by 1% steps.
                        if(pieces[innerPiece].getPieceWidth() > pieces[outerPiece].getChamber1Right() - pieces[outerPiece].getChamber1Left()){
                            zoom(innerPiece, (pieces[outerPiece].getChamber1Right()-pieces[outerPiece].getChamber1Left())-pieces[innerPiece].getPieceWidth());
                        }
                        else{
                            zoom(innerPiece, -(pieces[innerPiece].getPieceWidth()/100));
                        }           
                        alignSpecial(outerPiece, outerPieceChamber, innerPiece);
                    }
                }
            }
            else if(outerPieceChamber==2){//Inner piece lies in chamber 2, so zoom down inner piece appropriately so that it fits inside chamber 2 of the outer piece
                // In chamber 2, a lens is halved against any container type, including domes and
                // bowls.
                if(pieces[innerPiece].getType()==8 || pieces[innerPiece].getType()==9) { //Make sure the lenses are half the size of their container so they don't cover it
                    pieces[innerPiece].setPieceWidth(pieces[outerPiece].getPieceWidth()/2);
                    alignSpecial(outerPiece, outerPieceChamber, innerPiece);
                }
                else{
                    while(pieces[innerPiece].getPieceWidth()>=3 && !contains(outerPiece, outerPieceChamber, innerPiece)){//Keep shrinking the inner piece until it fits inside chamber 2 or its width drops below 3. If it is wider than the chamber, first shrink it to the chamber's width.
                        // This is the chamber 2 version of the jump described above, based on the
                        // chamber 2 bounds.
                        if(pieces[innerPiece].getPieceWidth() > pieces[outerPiece].getChamber2Right() - pieces[outerPiece].getChamber2Left()){
                            zoom(innerPiece, (pieces[outerPiece].getChamber2Right()-pieces[outerPiece].getChamber2Left())-pieces[innerPiece].getPieceWidth());
                        }
                        else{
                            zoom(innerPiece, -(pieces[innerPiece].getPieceWidth()/100));
                        }           
                        alignSpecial(outerPiece, outerPieceChamber, innerPiece);
                    }
                }
            }
        }
        if (debug) {
            System.out.println("shrinkToFit: End. innerPiece = " + innerPiece);
        }
    }
    
    /**
     * @summary: This method is used to recursively finagle down a bunch of nested Pieces.
     * For now, this only deals with finagling DOWN clubs, as that's what we need to do.
     * @updates: the sizes and positions of the outer piece and the pieces containing it
     * @calls: finagleDownClub, alignSpecial, zoom.
     * @parameters: 
     * 1. int outerPiece: The most outer of the nested structures we're modifying --> this one gets shrunk.
     * 2. int outerPieceChamber: The chamber that the next most inner piece is contained in. we need to shrink this chamber down a bit.
     * 3. int innerPiece: the most inner of the nested structures we're modifying
     */
    private void finagleDownClub(int outerPiece, int outerPieceChamber, int innerPiece){
        if (debug) {
            System.out.println("finagleDownClub: Begin. outerPiece =  " + outerPiece + "; outerPieceChamber = " + outerPieceChamber + "; innerPiece = " + innerPiece);
            if (outerPiece != -1) {
                System.out.println("finagleDownClub: outerPiece is a " + pieces[outerPiece].getType() + "; deleted = " + pieces[outerPiece].getDeleted());
            }
            if (innerPiece != -1) {
                System.out.println("finagleDownClub: innerPiece is a " + pieces[innerPiece].getType() + "; deleted = " + pieces[innerPiece].getDeleted());
            }
            
        }
        
        // This works in the opposite direction to shrinkToFit. The outer piece shrinks by 4 per
        // step while the inner piece's tested corners remain inside the chamber. It stops as soon
        // as one corner falls outside, then repeats for each enclosing container. Both indexes are
        // used directly, so neither may be -1.
        alignSpecial(outerPiece, outerPieceChamber, innerPiece); //Align the pieces according to special rules
        // This is the width before the last step. It is used to detect a card whose width no
        // longer changes.
        double outerPieceWidth = pieces[outerPiece].getPieceWidth();//Stores old width of the outerPiece
        Boolean keepGoing = true; //Don't shrink off into infinity is the short version
        Boolean check = false;
        // Only cards (type 0) get the stall check. For every other type, the loops end only when a
        // corner leaves the outline.
        if(pieces[outerPiece].getType() == 0) {//Is a card
            check = true;
        }
        
        if(outerPieceChamber==1){//Inner piece lies in chamber 1, so zoom down outer piece appropriately so the inner piece (almost) exactly fits inside chamber 1 of the outer piece
            if(pieces[outerPiece].getType()!=5 && pieces[outerPiece].getType()!=6){
                while(pieces[outerPiece].getChamber1Outline().contains(pieces[outerPiece].getChamber1Outline().sceneToLocal(pieces[innerPiece].getPieceAreaTopLeftX(),pieces[innerPiece].getPieceAreaTopLeftY())) 
                        && pieces[outerPiece].getChamber1Outline().contains(pieces[outerPiece].getChamber1Outline().sceneToLocal(pieces[innerPiece].getPieceAreaBottomLeftX(),pieces[innerPiece].getPieceAreaBottomLeftY())) 
                        && pieces[outerPiece].getChamber1Outline().contains(pieces[outerPiece].getChamber1Outline().sceneToLocal(pieces[innerPiece].getPieceAreaBottomRightX(),pieces[innerPiece].getPieceAreaBottomRightY())) 
                        && keepGoing){//we are only checking 3 corners which will have collided first.  
                       //does the outer piece contain each of the inner pieces corners with a little bit to spare
                    zoom(outerPiece, -4); //zoom the outer piece down
                    // If a zoom leaves a card's width unchanged, further steps cannot change the
                    // result, so the loop stops instead of repeating forever.
                    if(check){ //If a card
                        if(pieces[outerPiece].getPieceWidth() == outerPieceWidth){ //If width hasn't changed
                            keepGoing = false; //Don't keep going - you will never fit
                        }
                        else{//update width
                            outerPieceWidth = pieces[outerPiece].getPieceWidth();
                        }
                    }
                    alignSpecial(outerPiece, outerPieceChamber, innerPiece); //align it
                }
            }
            else{//The outerPiece is a dome or bowl
                // For a dome or bowl, the same three corners are tested against domeBowl0 instead
                // of the chamber 1 outline.
                while( pieces[outerPiece].getDomeBowl0().contains(pieces[outerPiece].getDomeBowl0().sceneToLocal(pieces[innerPiece].getPieceAreaTopLeftX(),pieces[innerPiece].getPieceAreaTopLeftY())) &&
                        pieces[outerPiece].getDomeBowl0().contains(pieces[outerPiece].getDomeBowl0().sceneToLocal(pieces[innerPiece].getPieceAreaBottomLeftX(),pieces[innerPiece].getPieceAreaBottomLeftY())) &&
                        pieces[outerPiece].getDomeBowl0().contains(pieces[outerPiece].getDomeBowl0().sceneToLocal(pieces[innerPiece].getPieceAreaBottomRightX(),pieces[innerPiece].getPieceAreaBottomRightY())) && keepGoing){
                    zoom(outerPiece, -4); //zoom the outer piece down
                    if(check){ //If a card
                        if(pieces[outerPiece].getPieceWidth() == outerPieceWidth){ //If width hasn't changed
                            keepGoing = false; //Don't keep going - you will never fit
                        }
                        else{//update width
                            outerPieceWidth = pieces[outerPiece].getPieceWidth();
                        }
                    }
                    alignSpecial(outerPiece, outerPieceChamber, innerPiece); //align it
                }
            }
        }
        else if(outerPieceChamber==2){//Inner piece lies in chamber 2, so zoom down outer piece appropriately so the inner piece (almost) exactly fits inside chamber 2 of the outer piece
            // The chamber 2 test uses only the top-left and bottom-right corners, and there is no
            // stall check.
            while(pieces[outerPiece].getChamber2Outline().contains(pieces[outerPiece].getChamber2Outline().sceneToLocal(pieces[innerPiece].getPieceAreaTopLeftX(),pieces[innerPiece].getPieceAreaTopLeftY()))
                    && pieces[outerPiece].getChamber2Outline().contains(pieces[outerPiece].getChamber2Outline().sceneToLocal(pieces[innerPiece].getPieceAreaBottomRightX(),pieces[innerPiece].getPieceAreaBottomRightY()))){
                 //does the outer piece contain the inner piece's top left and bottom right corners
                zoom(outerPiece, -4); //zoom the outer piece down
                alignSpecial(outerPiece, outerPieceChamber, innerPiece); //align it
            }
        }
        
        // The test moves up one level: the container is shrunk around this piece, using whichever
        // of its slots holds this piece. If neither slot holds it, the recursion stops here. The
        // depth equals the nesting depth, and the upward pass happens only when mode is below 2.
        if(pieces[outerPiece].getContainerID()!= -1){//if the outerPiece is inside another piece
            if(pieces[pieces[outerPiece].getContainerID()].getContent1ID()==outerPiece){
                if (mode < 2) {
                    finagleDownClub(pieces[outerPiece].getContainerID(), 1, outerPiece); //recursively call this method
                }
            }
            else if(pieces[pieces[outerPiece].getContainerID()].getContent2ID()==outerPiece){
                if (mode < 2) {
                    finagleDownClub(pieces[outerPiece].getContainerID(), 2, outerPiece); //recursively call this method
                }
            }
        }
        if (debug) {
            System.out.println("finagleDownClub: Begin. outerPiece =  " + outerPiece + "; outerPieceChamber = " + outerPieceChamber + "; innerPiece = " + innerPiece);
        }
    }
    
    /**
     * @summary: This sets the number of clubs on a piece.
     * @updates: pieces, numClubs, saved, group
     * @calls: regroup, shrinkHalfAll, maximizeAllInCard, draw
     * @parameters: 
     * 1. int index: the index in the array of pieces of the piece we want to change clubs on
     * 2. int amount: The new number of clubs (0, 1 or 2)
     * 3. boolean visual: Whether or not the visual effects (aka your card shrinking/expanding, as appropriate!) should be shown.
     */
    private void changeClubs(int index, int amount, boolean visual){
        if (debug) {
            System.out.println("changeClubs: Begin. index =  " + index + "; amount = " + amount + "; visual = " + visual);
            if (index != -1) {
                System.out.println("changeClubs: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        // Deleted or locked pieces are left untouched, including saved and the drawing.
        if (pieces[index].getDeleted() == false && pieces[index].getLocked() == false) {
            saved = false; //We have changed the state since the last update.
            int oldAmount = pieces[index].getNumClubs(); //store the original number of clubs
            // Case 0 removes both club nodes and case 1 removes only club1. Case 2 removes nothing
            // here. For any other amount, numClubs stays the same, but saved is still cleared and
            // the piece is redrawn.
            switch(amount){
                case(0):
                    pieces[index].setNumClubs(0);
                    group.getChildren().remove(pieces[index].getClub0());
                    group.getChildren().remove(pieces[index].getClub1());
                    regroup(index);
                    break;
                case(1):
                    group.getChildren().remove(pieces[index].getClub1());
                    pieces[index].setNumClubs(1); //Remove club. Set numClubs to 1.
                    regroup(index);
                    break;
                case(2):
                    pieces[index].setNumClubs(2);
                    regroup(index);
                    break;
            }
            // The shrink runs only when the number of clubs went up. For example, 0 to 2 shrinks
            // and 2 to 1 does not. It runs before maximizeAllInCard.
            if(visual && ((oldAmount < pieces[index].getNumClubs()) && mode < 2)){//If we need to show the card shrinkage!
                shrinkHalfAll(index);
            }
            // This runs for any visual change in modes below 2, whether clubs were added or
            // removed.
            if (visual && mode < 2) {
                maximizeAllInCard(index); //only in zoom modes below 2
            }
            // The piece is redrawn even when visual is false.
            pieces[index].draw();
        }
        if (debug) {
            System.out.println("changeClubs: Begin. index =  " + index + "; amount = " + amount + "; visual = " + visual);
        }
    }
    
    /**
     * @summary: This method deletes a piece and all of its nested contents (if it is a structure piece).
     * @updates: pieces, cards, cardCounter, cardNumberCounter, clearedCard, group
     * @calls: deletePiece
     * @parameters: 
     * 1. int index: the index of the piece to be deleted.
     * 2. boolean visual: Whether or not the visual effects should be shown.
     */
    private void deletePiece(int index, boolean visual){
        if (debug) {
            System.out.println("deletePiece: Begin. index =  " + index + "; visual = " + visual);
            if (index != -1) {
                System.out.println("deletePiece: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        } 
        // An index of -1 does nothing.
        if(index != -1){
            //Recurse to get children
            if(pieces[index].getContent1ID() != -1){
                deletePiece(pieces[index].getContent1ID(), visual);
            }
            if(pieces[index].getContent2ID() != -1){
                deletePiece(pieces[index].getContent2ID(), visual);
            }
            
            // The piece stays in pieces and is only flagged as deleted, so the indexes of all
            // other pieces stay valid.
            pieces[index].setDeleted(true); //Mark the piece as deleted
            
            switch(pieces[index].getType()){
                case(0):
                    group.getChildren().remove(pieces[index].getChamber1Outline());
                    group.getChildren().remove(pieces[index].getCardNumberText());
                    group.getChildren().remove(pieces[index].getLines());
                    group.getChildren().remove(pieces[index].getRule());
                    group.getChildren().remove(pieces[index].getCode());
                    
                    if(pieces[index].getCrossedOut()) {
                        group.getChildren().remove(pieces[index].getLeftCrossOut());
                        group.getChildren().remove(pieces[index].getRightCrossOut());
                    }
                    // A deleted card lowers both counters by one.
                    cardCounter--; //Decrement cardCounter because a card has been destroyed.
                    cardNumberCounter--;
                    
                    // Because card n is at cards[n-1], cards[n] is the card after this one, and it
                    // inherits the first flag.
                    if(pieces[index].getFirst() && pieces[index].getCardNumber() < cards.length) { //If this card has the special first tag, pass it on to the next card
                        pieces[cards[pieces[index].getCardNumber()]].setFirst(true);
                    }
                    
                    // Each card after the deleted one moves down one number, and its label text is
                    // updated to match. For example, with three cards, deleting card 2 turns card
                    // 3 into card 2.
                    for(int i = pieces[index].getCardNumber(); i < cards.length; i++) { //Decrement card numbers
                        pieces[cards[i]].setCardNumber(pieces[cards[i]].getCardNumber() - 1);
                        Integer cardNumber = new Integer(pieces[cards[i]].getCardNumber());
                        pieces[cards[i]].setCardNumberText(cardNumber.toString()); //change card numbers
                    }
                    
                    // The order of the remaining cards is kept. The new array is exactly one
                    // shorter, so index must appear in cards exactly once.
                    int[] temp = new int[cards.length-1]; //Remove the card from the cards array
                    int tempCounter = 0;
                    for(int i =0; i <cards.length; i++){
                        if(cards[i]!=index){
                            temp[tempCounter] = cards[i];
                            tempCounter++;
                        }
                    }
                    cards=temp;
                    break;
                case(1):
                    group.getChildren().remove(pieces[index].getBody());
                    group.getChildren().remove(pieces[index].getLeftArm());
                    group.getChildren().remove(pieces[index].getRightArm());
                    group.getChildren().remove(pieces[index].getLeftLeg());
                    group.getChildren().remove(pieces[index].getRightLeg());
                    group.getChildren().remove(pieces[index].getLetter());
                    group.getChildren().remove(pieces[index].getLeftEye());
                    group.getChildren().remove(pieces[index].getRightEye());
                    group.getChildren().remove(pieces[index].getLeftPupil());
                    group.getChildren().remove(pieces[index].getRightPupil());
                    group.getChildren().remove(pieces[index].getMouth());
                    break;
                // Types 2, 3 and 4 use the same set of scene nodes.
                case(4):
                case(2):
                case(3):
                    group.getChildren().remove(pieces[index].getChamber1Outline());
                    group.getChildren().remove(pieces[index].getChamber2Outline());
                    
                    group.getChildren().remove(pieces[index].getChamber1BackgroundTopSide());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundRightSide());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundBottomSide());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundLeftSide());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundBackSide());
                    
                    group.getChildren().remove(pieces[index].getChamber2BackgroundTopSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundRightSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundBottomSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundLeftSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundBackSide());
                    
                    group.getChildren().remove(pieces[index].getLeftEye());
                    group.getChildren().remove(pieces[index].getRightEye());
                    group.getChildren().remove(pieces[index].getLeftPupil());
                    group.getChildren().remove(pieces[index].getRightPupil());
                    break;
                case(5):
                case(6):
                    group.getChildren().remove(pieces[index].getChamber1Outline());
                    group.getChildren().remove(pieces[index].getDomeBowl0());
                    group.getChildren().remove(pieces[index].getDomeBowl1());
                    group.getChildren().remove(pieces[index].getLetter());
                    group.getChildren().remove(pieces[index].getMouth());
                    group.getChildren().remove(pieces[index].getLeftEye());
                    group.getChildren().remove(pieces[index].getRightEye());
                    group.getChildren().remove(pieces[index].getLeftPupil());
                    group.getChildren().remove(pieces[index].getRightPupil());
                    break;
                case(7):
                    group.getChildren().remove(pieces[index].getChamber1Outline());
                    group.getChildren().remove(pieces[index].getBody());
                    group.getChildren().remove(pieces[index].getBack());
                    group.getChildren().remove(pieces[index].getLetter());
                    group.getChildren().remove(pieces[index].getOtherText());
                    group.getChildren().remove(pieces[index].getMouth());
                    group.getChildren().remove(pieces[index].getRightArm());
                    group.getChildren().remove(pieces[index].getLeftEye());
                    group.getChildren().remove(pieces[index].getRightEye());
                    group.getChildren().remove(pieces[index].getLeftPupil());
                    group.getChildren().remove(pieces[index].getRightPupil());
                    break;
                case(8):
                    group.getChildren().remove(pieces[index].getBody());
                    group.getChildren().remove(pieces[index].getLetter());
                    group.getChildren().remove(pieces[index].getMouth());
                    break;
                case(9):
                    group.getChildren().remove(pieces[index].getChamber1Outline());
                    group.getChildren().remove(pieces[index].getLetter());
                    group.getChildren().remove(pieces[index].getMouth());
                    break;
                // Type 23 has the same node layout as types 2 to 4, plus the extra A, B and C
                // sides on the chamber 1 top and the chamber 2 bottom.
                case(23):
                    group.getChildren().remove(pieces[index].getChamber1Outline());
                    group.getChildren().remove(pieces[index].getChamber2Outline());
                    
                    group.getChildren().remove(pieces[index].getChamber1BackgroundTopSide());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundTopSideA());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundTopSideB());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundTopSideC());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundRightSide());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundBottomSide());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundLeftSide());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundBackSide());
                    
                    group.getChildren().remove(pieces[index].getChamber2BackgroundTopSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundRightSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundBottomSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundBottomSideA());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundBottomSideB());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundBottomSideC());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundLeftSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundBackSide());
                    
                    group.getChildren().remove(pieces[index].getLeftEye());
                    group.getChildren().remove(pieces[index].getRightEye());
                    group.getChildren().remove(pieces[index].getLeftPupil());
                    group.getChildren().remove(pieces[index].getRightPupil());
                    break;
                    
            }
            
            // The eyebrows are removed together with club0, so they are only removed when the
            // piece has at least one club. club1 is removed only when there are two clubs.
            if(pieces[index].getNumClubs()>0){
                group.getChildren().remove(pieces[index].getClub0());
                group.getChildren().remove(pieces[index].getLeftEyebrow());
                group.getChildren().remove(pieces[index].getRightEyebrow());
                
                if (pieces[index].getNumClubs() == 2) {
                    group.getChildren().remove(pieces[index].getClub1());
                }
            }
            
            if(pieces[index].getDisplayInput()){
                group.getChildren().remove(pieces[index].getInputBox());
                group.getChildren().remove(pieces[index].getInputBoxAnchor());
            }
            
            // A piece inside a container clears the slot in its container that points to it and
            // shows that chamber's background again.
            if(pieces[index].getContainerID()!= -1 || clearedCard != -1){//If the piece is inside another piece or a card has just been cleared
                int outerPiece, innerPiece, outerPieceChamber;
                innerPiece = -1;
                outerPiece = pieces[index].getContainerID();
                outerPieceChamber = -1;
                // A pending cleared card is only used when the deleted piece has no container.
                // clearedCard is reset to -1, so each cleared card is used once.
                if (outerPiece == -1) {
                    outerPiece = clearedCard; 
                    clearedCard = -1;
                    outerPieceChamber = 1;
                }
                else if(pieces[outerPiece].getContent1ID() == index ){//if the ID stored in the outer piece's content1 slot is the ID of the deleted piece, then it was in Chamber 1; empty that chamber.
                    pieces[outerPiece].setContent1ID(-1);
                    pieces[outerPiece].setDisplayBackground1(true);
                    innerPiece = pieces[outerPiece].getContent2ID();
                    // After a chamber 1 piece is removed, the piece in chamber 2 becomes the
                    // remaining occupant. The case below mirrors this.
                    outerPieceChamber = 2;
                }
                else if(pieces[outerPiece].getContent2ID() == index){//if the ID stored in the outer piece's content2 slot is the ID of the deleted piece, then it was in Chamber 2; empty that chamber.
                    pieces[outerPiece].setContent2ID(-1);
                    pieces[outerPiece].setDisplayBackground2(true);
                    innerPiece = pieces[outerPiece].getContent1ID();
                    outerPieceChamber = 1;
                }
            }
        }
        if (debug) {
            System.out.println("deletePiece: Begin. index =  " + index + "; visual = " + visual);
        }
    }
    
}
