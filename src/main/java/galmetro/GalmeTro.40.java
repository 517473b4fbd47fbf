package galmetro;

import javafx.application.Application;
import javafx.scene.effect.Bloom;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polyline;
import javafx.stage.Stage;

public class GalmeTro extends Application {
    
    Bloom bloom;
    
    private boolean aktyw4cj4Gr7;

    /**
     * Cleared by any failed card check. checkActivation, consistentActivation and
     * checkActivationCharacters all return it.
     */
    private boolean w7n1k4kt7w4c7jn7; 
    private boolean debug = false;
    /**
     * Cleared by any mismatch in doubleNegation, which returns it.
     */
    private boolean z4s4d4W7n1k;
    
    private Color crimsonTransparent;

    private int activationCurrentCard;
    private int lastCopiedPiece;
    private int numRuleMatches;
    
    private int[] cards;
    private int[] focus;
    private int[] piecesInPiece;
    
    private Piece[] pieces;

    private Polyline arrowHead0, arrowLine0;

    /**
     * activationCharacters holds one row per letter, grouped by card in card order.
     * charactersFound holds one row per distinct letter of card 0, with that letter's value on a
     * single card.
     */
    private String[][] activationCharacters, charactersFound;

    /**
         * 
         * CHECK IF A CARD IS CONSISTENT
         * 
         * Checks the true/false values recorded for the given card against the characters found on
         * the first card. A character that is given one value on this card must not be given another
         * value elsewhere on the same card. Clears charactersFound[i][1] before collecting the values.
         * Returns false on a conflict, otherwise returns w7n1k4kt7w4c7jn7.
         * 
         */
        private boolean consistentActivation(final int cardIndex){

            if (debug) {
                System.out.println("consistentActivation: Begin. cardIndex =  " + cardIndex);
                if (cardIndex != -1 ) {
                    System.out.println("consistentActivation: cardIndex is a "+ pieces[cardIndex].getType() + "; deleted = " + pieces[cardIndex].getDeleted());
                }
            }
                        
            // Rebuilds charactersFound from card 0.
            findCharacters();
            
            int startIndex = -1;
            int endIndex = -1;

            for (int i = 0; i < charactersFound.length; i++) {
                charactersFound[i][1] = null;
            }

            // Finds the run of rows for this card. Rows are grouped by card because
            // handleActivationCheck records one card completely before starting the next.
            for (int i = 0; ((startIndex == -1) || (endIndex == -1)) && (i < activationCharacters.length); i++){
                if (startIndex == -1 && cardIndex == Integer.parseInt(activationCharacters[i][0])){
                    startIndex = i;
                }
                if (startIndex != -1 && cardIndex != Integer.parseInt(activationCharacters[i][0])){
                    endIndex = i;
                }
            }

            if (startIndex != -1 && endIndex == -1){
                endIndex = activationCharacters.length - 1;
            }

            // Only letters found on card 0 are checked, so a letter that appears on this card
            // alone is never compared.
            for (int i = 0; i < charactersFound.length; i++) {
                for (int j = startIndex; j <= endIndex; j++){
                    // A conflict is a letter that already has a value on this card and now appears
                    // with the other value. Every other row either records the first value for its
                    // letter or is skipped.
                    if (!charactersFound[i][0].equals(activationCharacters[j][2]) || (charactersFound[i][1] == null) || charactersFound[i][1].equals(activationCharacters[j][3])) {
                        if (charactersFound[i][0].equals(activationCharacters[j][2]) && (charactersFound[i][1] == null)) {
                            charactersFound[i][1] = activationCharacters[j][3]; 
                        }
                    } else {
                    if (debug) {
                        System.out.println("consistentActivation: End 0. cardIndex =  " + cardIndex + "; returning false");
                    }
                    w7n1k4kt7w4c7jn7 = false;
                    return w7n1k4kt7w4c7jn7;
                    }
                }
            }

            if (debug) {
                System.out.println("consistentActivation: End 1. cardIndex =  " + cardIndex + "; returning " + w7n1k4kt7w4c7jn7);
            }
            // Returns the flag rather than true, so a failure already recorded for this card is
            // kept.
            return w7n1k4kt7w4c7jn7;

        } // consistentActivation

        /**
         * 
         * CARD VALIDITY CHECKING FUNCTION
         * 
         * Checks every card, marks each card number as valid or invalid and sets its points when
         * aktyw4cj4Gr7 is on. If all cards are valid and identical to the first card and the
         * recorded true/false values cover every needed pattern, sets up the success screen.
         * 
         */
        private void handleActivationCheck(Stage stage) {

            if (debug) {
                System.out.println ("handleActivationCheck: Begin.");
            }

            // Cleared so that rows from an earlier check are not mixed with this one.
            activationCharacters = new String[0][4];

            boolean cardsOK = true;

            for (int i = 0; i < cards.length; i++) {

                // Both flags are reset for every card so that one failed card does not fail the
                // cards after it.
                w7n1k4kt7w4c7jn7 = true;
                z4s4d4W7n1k = true;

                // activationCharacterArrayAdd tags each letter row with this card number, so it
                // must be set before checkActivation runs.
                activationCurrentCard = i;

                // The && makes consistentActivation run only after checkActivation has passed and
                // recorded this card's letters, which it then reads. Both use i, the card's
                // position, as its card number.
                if (checkActivation(pieces[cards[i]].getContent1ID()) && consistentActivation(i)) {
                    pieces[cards[i]].getCardNumberText().setFill(Color.WHITE);
                    pieces[cards[i]].getCardNumberText().setStroke(Color.YELLOWGREEN);
                    pieces[cards[i]].getCardNumberText().getStrokeDashArray().clear();
                    pieces[cards[i]].getCardNumberText().setEffect(bloom);
                    if (aktyw4cj4Gr7) {
                        pieces[cards[i]].ust4w1cPunkt0w(10);
                    }
                } else {
                    pieces[cards[i]].getCardNumberText().setFill(crimsonTransparent);
                    pieces[cards[i]].getCardNumberText().setStroke(crimsonTransparent);
                    pieces[cards[i]].getCardNumberText().setStrokeDashOffset(1);
                    pieces[cards[i]].getCardNumberText().getStrokeDashArray().addAll(1d, 2d, 1d, 2d);
                    pieces[cards[i]].getCardNumberText().setEffect(null);
                    if (aktyw4cj4Gr7) {
                        pieces[cards[i]].ust4w1cPunkt0w(0);
                    }
                    cardsOK = false;
                }
            }

            // Runs whether or not every card passed, and only after each card's points have been
            // set above.
            calculateActivationScore();

            if (cardsOK){

                boolean go = true;
                
                // Set again before the comparisons, because doubleNegation returns false at once
                // whenever this flag is already false.
                z4s4d4W7n1k = true;

                // Starts at 0, so card 0 is also compared with itself.
                for (int i = 0; go && i < cards.length; i++){  
                    if (!identical(cards[0], cards[i])){
                        go = false;
                    }
                }
               
                // checkActivationCharacters returns the flag left by the last card, which is true
                // here because every card passed.
                if (go && checkActivationCharacters()){
                    setUpSuccess(stage);
                }
            }

            if (debug) {
                System.out.println ("handleActivationCheck: End.");
            }
        } // handleActivationCheck   

        /**
         * 
         * "CARD IS VALID" BOOLEAN FUNCTION (RECURSIVE)
         * 
         * Checks that the piece is properly activated or deactivated and, for connectives, that the
         * states of its two subpieces fit its own state, then recurses into the subpieces. Letters
         * are recorded in activationCharacters. Any failure sets w7n1k4kt7w4c7jn7 to false, after
         * which all further calls return false at once.
         * 
         */
        private boolean checkActivation(final int index) {

            if (debug) {
                System.out.println("checkActivation: Begin. index =  " + index);
                if (index != -1 ) {
                    System.out.println("checkActivation: index is a "+ pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
                }
            }

            // A missing subpiece, given as -1, fails the card.
            if (index == -1) {
                if (debug) {
                    System.out.println("checkActivation: End 0. index =  " + index + "; returning false");
                }
                w7n1k4kt7w4c7jn7 = false;
                return w7n1k4kt7w4c7jn7;
            }

            // Once any check has failed the flag stays false and every later call returns at once,
            // so the first failure decides the card.
            if (w7n1k4kt7w4c7jn7) {
                if (!properActivation(index) && !properDeactivation(index)) {
                    if (debug) {
                        System.out.println("checkActivation: End 2. index =  " + index + "; returning false");
                    }
                    w7n1k4kt7w4c7jn7 = false;
                    return w7n1k4kt7w4c7jn7;
                }
            } else {
                if (debug) {
                    System.out.println("checkActivation: End 1. index =  " + index + "; returning false");
                }
                return w7n1k4kt7w4c7jn7;
            }

            switch (pieces[index].getType()) {
                
                // A letter has no subpieces. It is recorded so that the card's true/false values
                // can be compared later.
                case 1: activationCharacterArrayAdd(index);
                        if (debug) {
                            System.out.println("checkActivation: End 3. index =  " + index + "; returning " + w7n1k4kt7w4c7jn7);
                        }
                        return w7n1k4kt7w4c7jn7;

                // Same pattern as logical AND: activated needs both subpieces activated, and
                // deactivated needs at least one deactivated.
                case 2: if (   (pieces[index].getActivated() && basicActivation(pieces[index].getContent1ID()) && basicActivation(pieces[index].getContent2ID())) ||
                               (!pieces[index].getActivated() && (basicDeactivation(pieces[index].getContent1ID()) || basicDeactivation(pieces[index].getContent2ID())))
                               ) {
                            // The results of these calls are not used. A failure anywhere below is
                            // carried by w7n1k4kt7w4c7jn7, which is returned at the end.
                            checkActivation(pieces[index].getContent1ID());
                            checkActivation(pieces[index].getContent2ID());
                        } else {
                            if (debug) {
                                System.out.println("checkActivation: End 4. index =  " + index + "; returning false");
                            }
                            w7n1k4kt7w4c7jn7 = false;
                            return w7n1k4kt7w4c7jn7;
                        }
                        break;

                // Same pattern as logical OR: activated needs at least one subpiece activated, and
                // deactivated needs both deactivated.
                case 3: if (   (pieces[index].getActivated() && (basicActivation(pieces[index].getContent1ID()) || basicActivation(pieces[index].getContent2ID()))) ||
                               (!pieces[index].getActivated() && basicDeactivation(pieces[index].getContent1ID()) && basicDeactivation(pieces[index].getContent2ID()))
                               ) {
                            checkActivation(pieces[index].getContent1ID());
                            checkActivation(pieces[index].getContent2ID());
                        } else {
                            if (debug) {
                                System.out.println("checkActivation: End 5. index =  " + index + "; returning false");
                            }
                            w7n1k4kt7w4c7jn7 = false;
                            return w7n1k4kt7w4c7jn7;
                        }
                        break;

                // && binds tighter than ||. Activated needs the first subpiece deactivated or both
                // activated; deactivated needs the first activated and the second deactivated, as
                // in an implication.
                case 4: if (   (pieces[index].getActivated() && (basicDeactivation(pieces[index].getContent1ID()) || (basicActivation(pieces[index].getContent1ID())) && basicActivation(pieces[index].getContent2ID()))) ||
                               (!pieces[index].getActivated() && basicActivation(pieces[index].getContent1ID()) && basicDeactivation(pieces[index].getContent2ID()))
                               ) {
                            checkActivation(pieces[index].getContent1ID());
                            checkActivation(pieces[index].getContent2ID());
                        } else {
                            if (debug) {
                                System.out.println("checkActivation: End 6. index =  " + index + "; returning false");
                            }
                            w7n1k4kt7w4c7jn7 = false;
                            return w7n1k4kt7w4c7jn7;
                        }
                        break;

                // Activated needs both subpieces in the same state, and deactivated needs them in
                // different states.
                case 23:if (   (pieces[index].getActivated() && (basicDeactivation(pieces[index].getContent1ID()) && basicDeactivation(pieces[index].getContent2ID()) || basicActivation(pieces[index].getContent1ID()) && basicActivation(pieces[index].getContent2ID())))||
                               (!pieces[index].getActivated() && (basicActivation(pieces[index].getContent1ID()) && basicDeactivation(pieces[index].getContent2ID()) || basicDeactivation(pieces[index].getContent1ID()) && basicActivation(pieces[index].getContent2ID())))
                               ) {
                            checkActivation(pieces[index].getContent1ID());
                            checkActivation(pieces[index].getContent2ID());
                        } else {
                            if (debug) {
                                System.out.println("checkActivation: End 7. index =  " + index + "; returning false");
                            }
                            w7n1k4kt7w4c7jn7 = false;
                            return w7n1k4kt7w4c7jn7;
                        }
                        break;                       
            }

            // Types not listed above reach here without their subpieces being checked.
            if (debug) {
                System.out.println("checkActivation: End 4. index =  " + index + "; returning " + w7n1k4kt7w4c7jn7);
            }
            return w7n1k4kt7w4c7jn7;
        } // checkActivation

        /**
         * 
         * CHARACTER ARRAY ADDITION FUNCTION
         * 
         * Appends a row to activationCharacters holding the current card number, the piece number,
         * the lower-case letter of the piece and whether the piece is activated.
         * 
         */
        private void activationCharacterArrayAdd(int index) {

            if (debug) {
                System.out.println("activationCharacterArrayAdd: Begin. index =  " + index);
                if (index != -1 ) {
                    System.out.println("activationCharacterArrayAdd: index is a "+ pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
                }
            }

            // The array grows by one row per letter, copying every earlier row each time.
            String[][] temp = new String[activationCharacters.length + 1][4];

            System.arraycopy(activationCharacters, 0, temp, 0, activationCharacters.length);
            activationCharacters = temp;

            // 0 = Card number, 1 = Piece number, 2 = Character, 3 = True/False
            activationCharacters[activationCharacters.length-1][0] = String.valueOf(activationCurrentCard);
            activationCharacters[activationCharacters.length-1][1] = String.valueOf(index);     
            // Lower-cased so that letters match without regard to case. The value is stored as the
            // text "true" or "false".
            activationCharacters[activationCharacters.length-1][2] = pieces[index].getLetter().getText().toLowerCase();
            activationCharacters[activationCharacters.length-1][3] = String.valueOf(pieces[index].getActivated());

            if (debug) {
                System.out.println("activationCharacterArrayAdd: End. index =  " + index);
            }
        } // activationCharacterArrayAdd

        /**
         * 
         * TRUTH TABLE COVERAGE CHECKING FUNCTION
         * 
         * Checks that there are exactly 2^n cards for the n characters found and that the cards
         * together give every combination of true/false values for those characters.
         * 
         */     
        private boolean checkActivationCharacters() {

            if (debug) {
                System.out.println("checkActivationCharacters: Begin.");
            }

            findCharacters();

            // One card is needed per combination of values: two letters need 4 cards, three need
            // 8, and no letters need exactly 1.
            final int numNeeded = (int)Math.pow(2, charactersFound.length);
            
            if (cards.length != numNeeded){
                w7n1k4kt7w4c7jn7 = false;
                if (debug) {
                    System.out.println("checkActivationCharacters: End 2. Returning false");
                }
                return w7n1k4kt7w4c7jn7;
            } else {
                int[] patternNeeded = new int[(int)numNeeded];

                for (int i = 0; i < numNeeded; i++){
                    patternNeeded[i] = 0;
                }

                for (int i = 0; i < numNeeded; i++){

                    int[] binaryBoolean = new int[charactersFound.length];
                    findCharactersBoolean(i);

                    for (int j = 0; j < charactersFound.length; j++){
                        // A letter with no value on this card counts as false.
                        if (charactersFound[j][1] != null && charactersFound[j][1].equals("true")){
                            binaryBoolean[j] = 1;
                        } else {
                            binaryBoolean[j] = 0;
                        }
                    }

                    int elementNumber = 0;

                    // Read the true/false values as a binary number, first character most significant
                    for (int j = 0; j < charactersFound.length; j++){
                        // Reads the values as a binary number with the first character most
                        // significant. With letters p then q, p true and q false gives
                        // binaryBoolean {1, 0} and elementNumber 2.
                        elementNumber = (int)(elementNumber + ((binaryBoolean[binaryBoolean.length-1-j] * Math.pow(2, j))));      
                    }
                    // A card that repeats an earlier pattern marks the same slot again. With
                    // exactly numNeeded cards, every slot is filled only when all patterns are
                    // distinct and all are present.
                    patternNeeded[elementNumber] = 1;
                }

                int totalNumber = 0;

                for (int i = 0; i < numNeeded; i++){
                    totalNumber = totalNumber + patternNeeded[i];
                }

                if (totalNumber != numNeeded){
                    w7n1k4kt7w4c7jn7 = false;
                    if (debug) {
                        System.out.println("checkActivationCharacters: End 1. Returning false");
                    }
                    return w7n1k4kt7w4c7jn7;
                } else {
                    if (debug) {
                        System.out.println("checkActivationCharacters: End 0. Returning " + w7n1k4kt7w4c7jn7);
                    }
                    return w7n1k4kt7w4c7jn7;
                }
            }
        } // checkActivationCharacters

        /**
         * 
         * CHARACTER IDENTIFICATION FUNCTION
         * 
         * Sets charactersFound to the distinct letters recorded for the first card. The first column
         * holds the letters; the second column is left null here and is filled in by
         * findCharactersBoolean or consistentActivation.
         * 
         */
        private void findCharacters(){

            if (debug) {
                System.out.println("findCharacters: Begin.");
            }

            charactersFound = new String[0][2];    

            // Only the leading rows of card 0 are read, and the loop stops at the first row of
            // another card. This relies on card 0's rows being stored first, which
            // handleActivationCheck ensures by recording cards in order from 0.
            for (int i = 0; i < activationCharacters.length && activationCharacters[i][0].equals("0"); i++) {

                boolean alreadyPresent = false;
                String currentChar = activationCharacters[i][2];

                if (charactersFound.length == 0) {

                    charactersFound = new String[1][2];

                    charactersFound[0][0] = currentChar;

                } else {
                    for (int j = 0; (alreadyPresent == false) && (j < charactersFound.length); j++) {
                        if (currentChar.equals(charactersFound[j][0])) {
                            alreadyPresent = true;
                        }
                    }

                    if (alreadyPresent == false) {

                        String[][] temp = new String[charactersFound.length+1][2];

                        System.arraycopy(charactersFound, 0, temp, 0, charactersFound.length);
                        charactersFound = temp;

                        charactersFound[charactersFound.length-1][0] = currentChar;
                    }
                }
            }

            if (debug) {
                System.out.println("findCharacters: End.");
            }

        } // findCharacters

        /**
         * 
         * BOOLEAN PLACEMENT FUNCTION
         * 
         * Fills the second column of charactersFound with the first true/false value recorded for
         * each character on the given card; characters not found there stay null.
         * 
         */
        private void findCharactersBoolean(int cardIndex){

            if (debug) {
                System.out.println("findCharactersBoolean: Begin. cardIndex =  " + cardIndex);
            }

            findCharacters();

            int startIndex = -1;
            int endIndex = -1;

            for (int i = 0; i < charactersFound.length; i++) {
                charactersFound[i][1] = null;
            }

            for (int i = 0; ((startIndex == -1) || (endIndex == -1)) && (i < activationCharacters.length); i++){
                if (startIndex == -1 && cardIndex == Integer.parseInt(activationCharacters[i][0])){
                    startIndex = i;
                }
                if (startIndex != -1 && cardIndex != Integer.parseInt(activationCharacters[i][0])){
                    endIndex = i;
                }
            }

            if (startIndex != -1 && endIndex == -1){
                endIndex = activationCharacters.length - 1;
            }

            // A card with no letter rows leaves every value null.
            if (startIndex != -1){
                for (int i = 0; i < charactersFound.length; i++) {
                    for (int j = startIndex; j <= endIndex; j++){
                        // Only the first value found for each letter on the card is kept.
                        if (charactersFound[i][0].equals(activationCharacters[j][2]) && (charactersFound[i][1] == null)){
                            charactersFound[i][1] = activationCharacters[j][3]; 
                        }
                    }
                }
            }

            if (debug) {
                System.out.println("findCharactersBoolean: End. cardIndex =  " + cardIndex);
            }

        } // findCharactersBoolean

        /**
         * 
         * DOUBLE NEGATION COMPARISON FUNCTION (RECURSIVE)
         * 
         * Compares two pieces structurally. Matching pieces must have the same type and either the
         * same number of clubs or a difference of exactly two; each difference of two counts as a
         * rule match in numRuleMatches. Letters must match, and subpieces are compared recursively.
         * A mismatch sets z4s4d4W7n1k to false, after which all further calls return false at once.
         * 
         */
        private boolean doubleNegation(final int left, final int right) {

            if (debug) {
                System.out.println("doubleNegation: Begin. left =  " + left + "; right = " + right);
                if (left != -1 ) {
                    System.out.println("doubleNegation: left is a "+ pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
                }
                if (right != -1 ) {
                    System.out.println("doubleNegation: right is a "+ pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
                }
            }

            // Once a mismatch is found the flag stays false and every later call returns at once.
            if (!z4s4d4W7n1k) {
                if (debug) {
                    System.out.println("doubleNegation: End 0. left =  " + left + "; right = " + right + "; returning false");
                }
                return z4s4d4W7n1k;
            }
            
            if (left == -1 || right == -1){
                // Both sides lacking a subpiece counts as a match; only one side lacking it counts
                // as a mismatch.
                if ( (left == -1 && right == -1)){
                    if (debug) {
                        System.out.println("doubleNegation: End 1. left =  " + left + "; right = " + right + "; returning true");
                    }
                    z4s4d4W7n1k = true;
                    return z4s4d4W7n1k;
                } else {
                    if (debug) {
                        System.out.println("doubleNegation: End 2. left =  " + left + "; right = " + right + "; returning false");
                    }
                    z4s4d4W7n1k = false;
                    return z4s4d4W7n1k;
                }
            } else {

                // Club counts must be equal or differ by exactly two. For example, 1 and 3 match
                // and count as one rule match, while 0 and 1 fail.
                if ( (pieces[left].getNumClubs() == pieces[right].getNumClubs()) ||
                     (pieces[left].getNumClubs() == (pieces[right].getNumClubs() +2)) ||
                     (pieces[right].getNumClubs() == (pieces[left].getNumClubs() +2)) 
                    ){
                    
                    // Counted before the types and subpieces are compared, so a comparison that
                    // fails later still leaves the count raised. numRuleMatches is never reset
                    // here.
                    if ((pieces[left].getNumClubs() == (pieces[right].getNumClubs() +2)) || (pieces[right].getNumClubs() == (pieces[left].getNumClubs() +2))){
                        numRuleMatches++;
                    }

                } else {

                    if (debug) {
                        System.out.println("doubleNegation: End 3. left =  " + left + "; right = " + right + "; returning false");
                    }
                    z4s4d4W7n1k = false;
                    return z4s4d4W7n1k;
                }
                
                if (pieces[left].getType() == pieces[right].getType()){

                    switch (pieces[left].getType()) {
                        // The results of the recursive calls are not used. A mismatch below is
                        // carried by z4s4d4W7n1k.
                        case 0: doubleNegation(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                                break;

                        case 1: if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())){
                                    if (debug) {
                                        System.out.println("doubleNegation: End 4. left =  " + left + "; right = " + right + "; returning true");
                                    }
                                    z4s4d4W7n1k = true;
                                    return z4s4d4W7n1k;
                                } else {
                                    if (debug) {
                                        System.out.println("doubleNegation: End 5. left =  " + left + "; right = " + right + "; returning false");
                                    }
                                    z4s4d4W7n1k = false;
                                    return z4s4d4W7n1k;
                                }

                        case 2: doubleNegation(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                                doubleNegation(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                                break;

                        case 3: doubleNegation(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                                doubleNegation(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                                break;

                        case 4: doubleNegation(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                                doubleNegation(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                                break;

                        case 5: case 6: doubleNegation(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                                break;

                        // Both the letter and the other text must match.
                        case 7: if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText()) && pieces[left].getOtherText().getText().equals(pieces[right].getOtherText().getText())){
                                    if (debug) {
                                        System.out.println("doubleNegation: End 6. left =  " + left + "; right = " + right + "; returning true");
                                    }
                                    z4s4d4W7n1k = true;
                                    return z4s4d4W7n1k;
                                } else {
                                    if (debug) {
                                        System.out.println("doubleNegation: End 7. left =  " + left + "; right = " + right + "; returning false");
                                    }
                                    z4s4d4W7n1k = false;
                                    return z4s4d4W7n1k;
                                }

                        case 23:doubleNegation(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                                doubleNegation(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                                break;
                    }

                } else {

                    if (debug) {
                        System.out.println("doubleNegation: End 8. left =  " + left + "; right = " + right + "; returning false");
                    }
                    z4s4d4W7n1k = false;
                    return z4s4d4W7n1k;
                }
            }   

            if (debug) {
                System.out.println("doubleNegation: End 9. left =  " + left + "; right = " + right + "; returning " + z4s4d4W7n1k);
            }
            return z4s4d4W7n1k;

        } // doubleNegation

        /**
         * 
         * Applies the Double Negation rule: toggles the chosen piece between zero and two clubs
         * and, when visual, shows the copy with an arrow from the focused piece.
         * 
         */
        private void handleDoubleNegationPower(int index, Stage stage, boolean visual) {

            if (debug) {
                System.out.println("handleDoubleNegationPower: Begin. index =  " + index + "; visual = " + visual);
                if (index != -1 ) {
                    System.out.println("handleDoubleNegationPower: index is a "+ pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
                }
            }

            int pieceToDoubleNegate = handleEquivalenceRulePower(index, "Double Negation", stage, visual);

            // -1 means no piece was chosen, in which case nothing is changed or drawn.
            if (pieceToDoubleNegate != -1){
                // Only 0 and 2 clubs are toggled; any other count is left unchanged.
                if (pieces[pieceToDoubleNegate].getNumClubs() == 0) {
                    changeClubs(pieceToDoubleNegate, 2, visual);
                } else

                if (pieces[pieceToDoubleNegate].getNumClubs() == 2) {
                    changeClubs(pieceToDoubleNegate, 0, visual);
                }
                
                if (visual) {
                    pasteDisplay(lastCopiedPiece);
                    drawArrow(crimsonTransparent, focus[0], lastCopiedPiece, arrowLine0, arrowHead0);
                }
            }

            if (debug) {
                System.out.println("handleDoubleNegationPower: End. index =  " + index + "; visual = " + visual);
            }
        } // handleDoubleNegationPower

        /**
         * 
         * Uses Double Negation without display on a random subpiece of a random card.
         * 
         */
        private void useDoubleNegationPower(Stage stage) {

            if (debug) {
                System.out.println("useDoubleNegationPower: Begin.");
            }

            int pieceToUse;

            pieceToUse = randomChoice(cards.length, null);

            // Must be emptied first, because findPiecesInPiece appends to this field rather than
            // to a fresh array.
            piecesInPiece = new int[0];
            piecesInPiece = findPiecesInPiece(cards[pieceToUse]);

            pieceToUse = randomChoice(piecesInPiece.length, null);
            // Guards the lookup for a card with no subpieces or a choice outside the list.
            if (pieceToUse >= 0 && pieceToUse < piecesInPiece.length) {
                pieceToUse = piecesInPiece[pieceToUse];
            }

            handleDoubleNegationPower(pieceToUse, stage, false);

            if (debug) {
                System.out.println("useDoubleNegationPower: End.");
            }
        } // useDoubleNegationPower

        /**
         * Collects every subpiece below the given piece, depth first, first subpiece before
         * second, without the piece itself. A card 5 with subpieces 6 and 7, where 6 holds 8,
         * gives {6, 8, 7}. It appends to piecesInPiece, which the caller must empty first, and
         * returns that same array.
         */
        private int[] findPiecesInPiece(int pieceNumber) {

            if (debug) {
                System.out.println("findPiecesInPiece: Begin. pieceNumber =  " + pieceNumber);
                if (pieceNumber != -1 ) {
                    System.out.println("findPiecesInPiece: pieceNumber is a "+ pieces[pieceNumber].getType() + "; deleted = " + pieces[pieceNumber].getDeleted());
                }
            }

            // Recursion follows only ids other than -1, so pieceNumber is never -1 below the top
            // call.
            if (pieces[pieceNumber].getContent1ID() != -1){

                int[] temp = new int[piecesInPiece.length + 1];
                System.arraycopy(piecesInPiece, 0, temp, 0, piecesInPiece.length);
                piecesInPiece = temp;

                piecesInPiece[piecesInPiece.length-1] = pieces[pieceNumber].getContent1ID();

                findPiecesInPiece(pieces[pieceNumber].getContent1ID());
            }

            if (pieces[pieceNumber].getContent2ID() != -1){

                int[] temp = new int[piecesInPiece.length + 1];
                System.arraycopy(piecesInPiece, 0, temp, 0, piecesInPiece.length);
                piecesInPiece = temp;

                piecesInPiece[piecesInPiece.length-1] = pieces[pieceNumber].getContent2ID();

                findPiecesInPiece(pieces[pieceNumber].getContent2ID());
            }

            if (debug) {
                System.out.println("findPiecesInPiece: Begin. pieceNumber =  " + pieceNumber);
                if (pieceNumber != -1 ) {
                    System.out.println("findPiecesInPiece: pieceNumber is a "+ pieces[pieceNumber].getType() + "; deleted = " + pieces[pieceNumber].getDeleted() + " returning: ");
                }

                for (int i = 0; i < piecesInPiece.length; i++){
                    System.out.println ("findPiecesInPiece: piecesInPiece[" + i + "] = " + piecesInPiece[i]);
                }
            }

            return piecesInPiece;
        } // findPiecesInPiece
    }
