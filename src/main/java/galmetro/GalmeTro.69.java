package galmetro;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.control.Button;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.HBox;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

public class GalmeTro extends Application {
    
    /**
     * Gates the console tracing in numCardsToCite and checkDepth.
     */
    private boolean debug = false;
    
    private boolean generatingProof;
    
    private File playerFilePath;
    
    private Group group;
    
    private int levelSelected;
    
    /**
     * Piece ids in proof order; position i is the card written as line i + 1, and pieces[cards[i]]
     * is its Piece.
     */
    private int[] cards;
    
    /**
     * Holds piece ids, compared against entries of cards, not against positions.
     */
    private int[] cardsUsedInProof;
    
    private Piece[] pieces;     //All the objects and their variables and handlers
    
    /**
     * Tries every other offered power, and every combination of earlier cards, as the
     * justification for card cardID. It stops at the first pair checkRule accepts and leaves that
     * pair on the card. If none is accepted, the card's citation and rule text are put back.
     */
    private void generateGameCheckForBetterSource(Stage stage, int level, int cardID, int cardNumber, int[][] powerProbabilities) {      
        // Captured before readFromBox so the original citation can be restored at the end.
        String originalCardsCitedString = pieces[cardID].getLines().getText().trim();
        readFromBox(cardID);
        
        String originalRuleCited = pieces[cardID].getRule().getText().toLowerCase();
        
        //Only bother with rules 1 through n, if n is that card
        if(!originalRuleCited.equalsIgnoreCase("given")) { 
            // Holds positions 0 to cardNumber - 2, so only cards before this one can be cited. For
            // example, cardNumber 4 gives {0, 1, 2}. cardNumber must be at least 1, or the array
            // size is negative and creation throws.
            int[] cardsToCheck = new int[cardNumber - 1];   //-1 for cardID, which is n
            for(int i = 0; i < cardsToCheck.length; i++) {
                cardsToCheck[i] = i;
            }
            
            int numCardsToCite = 0;
            boolean foundBetter = false;
            String[] newCardsToCite = new String[0];
            
            // Starts at -1 so that the first accepted power always builds its combinations.
            int oldNumCardsToCite = -1;
            String[] powersAvailable = availablePowers(level);
            
            for(int i = 0; !foundBetter && i < powersAvailable.length; i++) {
                // A power is skipped when its weight in powerProbabilities[i][1] is -1. Row i must
                // describe the same power as powersAvailable[i].
                if(!powersAvailable[i].equalsIgnoreCase(originalRuleCited) && (powerProbabilities[i][1] != -1)) {
                    // Rules that numCardsToCite does not recognise come back as 0.
                    numCardsToCite = numCardsToCite(powersAvailable[i]);
                    
                    if(oldNumCardsToCite != numCardsToCite) {   //No reason to recreate the combinations if they are the same as before
                        // getCardCombinations yields null when numCardsToCite is 0 or is more than
                        // cardsToCheck.length.
                        newCardsToCite = this.getCardCombinations(cardsToCheck, numCardsToCite);
                    }
                    
                    // Set before the inner loop because checkRule judges the card from both its
                    // rule text and its citation.
                    pieces[cardID].getRule().setText(powersAvailable[i]);                                        
                                        
                    for(int j = 0; !foundBetter && j < newCardsToCite.length; j++) {
                        pieces[cardID].getLines().setText(newCardsToCite[j]);
                        
                        // A true result ends both loops, leaving the winning rule and citation on
                        // the card.
                        foundBetter = this.checkRule(cardID);
                    }
                    
                    oldNumCardsToCite = numCardsToCite;                    
                }
            }
                        
            if(!foundBetter) {  //reset lines cited if no better solution was found.
                pieces[cardID].getLines().setText(originalCardsCitedString);
                pieces[cardID].getRule().setText(originalRuleCited);
            }   
        }        
    }
    
    /** HELPER (GAME): how many cards must be cited by this rule?
     * PRE: rule is given as its abbreviation
     * @param ruleInQuestion the rule in question
     * @return the number of cards that must be cited by this rule, 0 if rule is
     * not recognizable
     */
    private int numCardsToCite(String ruleInQuestion) {
        if(debug) {
            System.out.println("numCardsToCite: Begin. ruleInQuestion = " + ruleInQuestion); 
        }
        
        // Stays 0 for any text not matched below. The match is case-sensitive, so "ip" or "Given"
        // also give 0.
        int howManyCards = 0;

        switch(ruleInQuestion) {
            case("IE"):
                howManyCards = 2;
                break;
            case("EI"):
                howManyCards = 1;
                break;
            case("UI"):
                howManyCards = 1;
                break;
            case("EE"):
                howManyCards = 1;
                break;
            case("UE"):
                howManyCards = 1;
                break;
            case("QN"):
                howManyCards = 1;
                break;
            case("BI"):
                howManyCards = 1;
                break;
            case("BE"):
                howManyCards = 1;
                break;
            case("Dist"):
                howManyCards = 1;
                break;
            case("Exp"):
                howManyCards = 1;
                break;
            case("Assoc"):
                howManyCards = 1;
                break;
            case("CP"):
                howManyCards = 2;
                break;
            case("A"):
                howManyCards = 0;
                break;
            case("IP"):
                howManyCards = 1;
                break;
            case("Comm"):
                howManyCards = 1;
                break;
            case("Contra"):
                howManyCards = 1;
                break;
            case("MT"):
                howManyCards = 2;
                break;
            case("CD"):
                howManyCards = 3;
                break;
            case("HS"):
                howManyCards = 2;
                break;
            case("MP"):
                howManyCards = 2;
                break;
            case("Impl"):
                howManyCards = 1;
                break;
            case("DI"):
                howManyCards = 1;
                break;
            case("DE"):
                howManyCards = 2;
                break;
            case("DM"):
                howManyCards = 1;
                break;
            case("CE"):
                howManyCards = 1;
                break;
            case("CI"):
                howManyCards = 2;
                break;
            case("Taut"):
                howManyCards = 1;
                break;
            case("DN"):
                howManyCards = 1;
                break;
        }

        if(debug) {
            System.out.println("numCardsToCite: End. ruleInQuestion = " + ruleInQuestion + "; returning " + howManyCards); 
        }
        
        return howManyCards;
    }
    
    /** HELPER (GAME): Creates whatever combos of cards can be cited from the
     * cards given. PRE: cardsToCheck.length >= numCardsToCite and numCardsToCite
     * is not 0, or null is returned
     * @param cardsToCheck the cards in question.
     * @param numCardsToCite how many should be cited into a group? (1 to 3)
     * @return All possible combinations of numCardsToCite cards as a String array,
     * i.e. {"1, 2", "1, 3", "2, 3"} for two of three cards
     */
    private String[] getCardCombinations(int[] cardsToCheck, int numCardsToCite) {
        // Entries are the values of cardsToCheck joined by ", ", the same separator that
        // findCardsCited and renumberCardCitations split on. Each combination lists its cards in
        // ascending position order. For example, {0, 1, 2} taken 2 at a time gives "0, 1", "0, 2",
        // "1, 2".
        String[] result;
        
        if((numCardsToCite != 0) && (cardsToCheck.length >= numCardsToCite)) {
            // Starts empty. A numCardsToCite above 3 matches no branch below and returns this
            // empty array.
            result = new String[0];

            String currentFirst = "";
            String currentSecond = "";
            StringBuilder newCardsToCite = new StringBuilder();

            int numCardsCitedSoFar = 0;

            // Stops early enough that numCardsToCite - 1 cards remain after position i. For 3 of 4
            // cards, i runs 0 to 1.
            for(int i = 0; i < cardsToCheck.length - (numCardsToCite - 1); i++) {
                currentFirst = Integer.toString(cardsToCheck[i]);

                if(numCardsToCite == 1) {
                    newCardsToCite.append(currentFirst);

                    // Grows by one slot per combination, copying the array each time.
                    String[] temp = new String[result.length + 1];
                    System.arraycopy(result, 0, temp, 0, result.length);
                    result = temp;
                    result[result.length - 1] = newCardsToCite.toString();

                    newCardsToCite.delete(0, newCardsToCite.length());
                }
                else {
                    if(numCardsToCite == 2) {
                        for(int j = i + 1; j < cardsToCheck.length; j++) {
                            newCardsToCite.append(currentFirst);
                            newCardsToCite.append(", ");
                            newCardsToCite.append(cardsToCheck[j]);

                            String[] temp = new String[result.length + 1];
                            System.arraycopy(result, 0, temp, 0, result.length);
                            result = temp;
                            result[result.length - 1] = newCardsToCite.toString();

                            newCardsToCite.delete(0, newCardsToCite.length());
                        }
                    }
                    else {
                        if(numCardsToCite == 3) {
                            // Stops one short of the end so that k always has a card left after j.
                            for(int j = i + 1; j < cardsToCheck.length - 1; j++) {
                                currentSecond = Integer.toString(cardsToCheck[j]);

                                for(int k = j + 1; k < cardsToCheck.length; k++) {
                                    newCardsToCite.append(currentFirst);
                                    newCardsToCite.append(", ");
                                    newCardsToCite.append(currentSecond);
                                    newCardsToCite.append(", ");
                                    newCardsToCite.append(cardsToCheck[k]);

                                    String[] temp = new String[result.length + 1];
                                    System.arraycopy(result, 0, temp, 0, result.length);
                                    result = temp;
                                    result[result.length - 1] = newCardsToCite.toString();

                                    newCardsToCite.delete(0, newCardsToCite.length());
                                }
                            }
                        }
                    }
                }            
            }

            for(int i = 0; i < result.length; i++) {
            }
        }
        else
        {
            result = null;  
        }

        return result;
    }
    
    /** HELPER (GAME): checks the entire proof, assigning a grade, from 0 to 2, to it. 
     * PRE: the proof is formatted as a proof currently, i.e., it may be messed up, 
     * but not by a large amount of error cases.
     * @param numGivens how many Gs are in the proof?
     * @param powerProbabilities each power and how likely it is to be assigned
     * @return 0 for a bad grade, 1 for an acceptable grade, 2 for a good grade
     */
    private int generateGameCheckResult(int numGivens, int[][] powerProbabilities) {
        // Grading: 0 means the proof failed a check, or the only problem was an unused given. 1
        // means cards were removed. 2 means nothing was removed and every given was used.
        generatingProof = true;
        // Started empty here; the pruning loop treats every card missing from this list as unused.
        cardsUsedInProof = new int[0];
        
        boolean cardsDeleted = false;   //If no cards deleted, then perhaps a grade of 2 can be earned.
        boolean unusedGiven = false;
                
        // The last card is checked as the conclusion. A failure here, or in the subproof
        // structure, grades 0 at once, before anything is deleted.
        if(!checkValidity(cards[cards.length - 1]) || !checkSubProofStructure()) {  //Last line must be used as conclusion (and justified)
            //Bad grade, and immediate end (proof's conclusion and structure is wrong)
            return 0;
        }
        
        //Ensure no cards not needed to generate the conclusion exist
        for(int i = 0; (cards.length > cardsUsedInProof.length) && i < cards.length; i++) {
            boolean cardUsed = false;
            for(int j = 0; j < cardsUsedInProof.length; j++) {
                if(cards[i] == cardsUsedInProof[j]) {
                    cardUsed = true;
                }
            }
            
            // Given cards are never deleted; an unused one only blocks grade 2.
            if(!cardUsed && !pieces[cards[i]].getRule().getText().equals("Given")) {
                deletePiece(cards[i], false);
                
                // Citations after position i drop by one. i-- re-examines position i, since cards
                // is expected to have shrunk and the next card now sits there.
                renumberCardCitations(i);                
                i--;
                cardsDeleted = true;
            }
            else {
                if(!cardUsed && pieces[cards[i]].getRule().getText().equals("Given")) {
                    unusedGiven = true;
                }
            }
        }
        
        //Ensure all rules used at least once
        String[] availablePowers = this.availablePowers(10);
        boolean ruleNotUsed = false;
        
        for(int i = 0; !ruleNotUsed && (i < powerProbabilities.length); i++) {
            // Only powers with a positive weight must appear in the proof.
            if(powerProbabilities[i][1] != -1 && powerProbabilities[i][1] != 0) {
                boolean ruleFailed = true;
                // Starts at numGivens, so the first numGivens cards are not searched.
                for(int j = numGivens; ruleFailed && (j < cards.length); j++) {
                    String[] ruleTemp = translateRule(pieces[cards[j]].getRule().getText());
                    // Either the abbreviation or the full name counts as a match.
                    if(ruleTemp[0].equalsIgnoreCase(availablePowers[i]) || ruleTemp[1].equalsIgnoreCase(availablePowers[i])) {
                        ruleFailed = false;
                    }
                }
                
                if(ruleFailed) {
                    ruleNotUsed = true;
                }
            }            
        }        
        if(ruleNotUsed) {
            //Bad grade, and immediate end
            return 0;
        }
                
        //Ensure a good number of nested subarguments
        boolean depthOkay = true;
        for(int i = 0; depthOkay && (i < cards.length); i++) {
            // Allows subproofs nested up to 4 levels below each card.
            depthOkay = checkDepth(cards[i], 4, 0);
        }
        
        if(!depthOkay) {
            //Bad grade, and immediate end
            return 0;
        }
        
        if(!cardsDeleted && !unusedGiven) {
            return 2;
        }
        if(cardsDeleted) {
            return 1;
        }
        return 0;
    }
    
    /** HELPER
     * Walks the contents of a card, counting how deeply they are nested.
     * PRE: formatted as a proof, check... has been generated for all pieces
     * @param index the card to check.
     * @param depth the depth at which to check.
     * @param currentCount starting position will be 0
     * @return false if currentCount is already greater than depth, true if not.
     */
    private boolean checkDepth(int index, int depth, int currentCount) {
        if(debug) {
            System.out.println("checkDepth: Begin. index =  " + index + "; depth = " + depth + "; currentCount = " + currentCount);
            
            if(index != -1) {
                System.out.println("checkDepth: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        
        if(currentCount > depth) {
            if(debug) {
                System.out.println("checkDepth: End. index =  " + index + "; depth = " + depth + "; currentCount = " + currentCount + "; returning true");
            }
            
            return false;
        }
        else {
            // Both pieces[index] lookups need index to be a valid id. Only the debug branch checks
            // for -1.
            if(pieces[index].getContent1ID() != -1 || pieces[index].getContent2ID() != -1) {
                currentCount++;
                
                if(pieces[index].getContent1ID() != -1) {
                    checkDepth(pieces[index].getContent1ID(), depth, currentCount);
                }
                
                if(pieces[index].getContent2ID() != -1) {
                    checkDepth(pieces[index].getContent2ID(), depth, currentCount);
                }
            }
        }
        
        if(debug) {
            System.out.println("checkDepth: End. index =  " + index + "; depth = " + depth + "; currentCount = " + currentCount + "; returning true");
        }
        
        return true;
    }
    
    /** HELPER: translates for numerous types of rules. Currently, allows for
     * any of three arguments
     * @param original the abbreviation, full rule, lowercase abbrev., or lowercase
     * full rule name.
     * @return result[0] being the abbreviation, result[1] being the full rule name
     */
    private String[] translateRule(String original) {
        String[] result = new String[2];
        
        switch(original) {
            case("given"):
                result[0] = "given";
                result[1] = "premise";
                break;
            case("DN"):
            case("double negation"):
            case("dn"):
                result[0] = "DN";
                result[1] = "double negation";
                break;
            case("Taut"):
            case("tautology"):
            case("taut"):
                result[0] = "Taut";
                result[1] = "tautology";
                break;
            case("CI"):
            case("conjunction introduction"):
            case("conjunction intro"):
            case("ci"):
                result[0] = "CI";
                result[1] = "conjunction introduction";
                break;
            case("CE"):
            case("conjunction elimination"):
            case("conjunction elim"):
            case("ce"):
                result[0] = "CE";
                result[1] = "conjunction elimination";
                break;
            case("DM"):
            case("demorgan"):
            case("dm"):
                result[0] = "DM";
                result[1] = "demorgan";
                break;
            case("DE"):
            case("disjunction elimination"):
            case("disjunction elim"):
            case("de"):
                result[0] = "DE";
                result[1] = "disjunction elimination";
                break;
            case("DI"):
            case("disjunction introduction"):
            case("disjunction intro"):
            case("di"):
                result[0] = "DI";
                result[1] = "disjunction introduction";
                break;
            case("Impl"):
            case("implication"):
            case("impl"):
                result[0] = "Impl";
                result[1] = "implication";
                break;
            case("MP"):
            case("modus ponens"):
            case("mp"):
                result[0] = "MP";
                result[1] = "modus ponens";
                break;
            case("HS"):
            case("hypothetical syllogism"):
            case("hs"):
                result[0] = "HS";
                result[1] = "hypothetical syllogism";                    
                break;
            case("CD"):
            case("constructive dilemma"):
            case("cd"):
                result[0] = "CD";
                result[1] = "constructive dilemma";                    
                break;
            case("MT"):
            case("modus tollens"):
            case("mt"):
                result[0] = "MT";
                result[1] = "modus tollens";
                break;
            case("Contra"):
            case("contraposition"):
            case("contra"):
                result[0] = "Contra";
                result[1] = "contraposition";
                break;
            case("Comm"):
            case("commutation"):
            case("comm"):
                result[0] = "Comm";
                result[1] = "commutation";
                break;
            case("IP"):
            case("indirect proof"):
            case("ip"):
                result[0] = "IP";
                result[1] = "indirect proof";                    
                break;
            case("A"):
            case("assumption"):
            case("a"):
                result[0] = "A";
                result[1] = "assumption";
                break;
            case("CP"):
            case("conditional proof"):
            case("cp"):
                result[0] = "CP";
                result[1] = "conditional proof";                    
                break;
            case("Assoc"):
            case("association"):
            case("assoc"):
                result[0] = "Assoc";
                result[1] = "association";
                break;
            case("Exp"):
            case("exportation"):
            case("exp"):
                result[0] = "Exp";
                result[1] = "exportation";
                break;
            case("Dist"):
            case("distribution"):
            case("dist"):
                result[0] = "Dist";
                result[1] = "distribution";
                break;
            case("BE"):
            case("biconditional elimination"):
            case("biconditional elim"):
            case("be"):
                result[0] = "BE";
                // BE and BI share this full name, so a match on result[1] does not tell them
                // apart.
                result[1] = "biconditional equivalence";
                break;
            case("BI"):
            case("biconditional introduction"):
            case("biconditional intro"):
            case("bi"):
                result[0] = "BI";
                result[1] = "biconditional equivalence";
                break;
            case("QN"):
            case("quantifier negation"):
            case("qn"):
                result[0] = "QN";
                result[1] = "quantifier negation";
                break;
            case("UE"):
            case("universal elimination"):
            case("universal elim"):
            case("ue"):
                result[0] = "UE";
                result[1] = "universal elimination";
                break;
            case("EE"):
            case("existential elimination"):
            case("existential elim"):
            case("ee"):
                result[0] = "EE";
                result[1] = "existential elimination";
                break;
            case("UI"):
            case("universal introduction"):
            case("universal intro"):
            case("ui"):
                result[0] = "UI";
                result[1] = "universal introduction";
                break;
            case("EI"):
            case("existential introduction"):
            case("existential intro"):
            case("ei"):
                result[0] = "EI";
                result[1] = "existential introduction";
                break;
            case("IE"):
            case("identity elimination"):
            case("identity elim"):
            case("ie"):
                result[0] = "IE";
                result[1] = "identity elimination";
                break;                
        }
        
        return result;
    }
    
    /** HELPER: Goes through each of cards and creates a matrix with all cards 
     * cited and how many times each is cited. Entries that are not numbers are 
     * skipped.
     * @return each card cited (once) as the first number in each first
     * array index, and the number of times it has been cited as the second number
     */
    private int[][] findCardsCited() {
        int[][] linesCited = new int[0][2];  //0 will be the line number (0-based, so they match with cardNumbers, thus, -1 from the written number); 1 will be the number of times cited.        
        
        for(int i = 0; i < cards.length; i++) {            
            String citation = pieces[cards[i]].getLines().getText().trim();
            
            if(!citation.equals("")) {
                // Only ", " separates entries, so "1,2" becomes one token that fails to parse and
                // is skipped.
                String currentString = citation.replaceAll(", ", "\n");

                StringReader currentStringReader = new StringReader(currentString);
                BufferedReader currentBufferedReader = new BufferedReader(currentStringReader);

                try {
                    currentString = currentBufferedReader.readLine();
                    if(currentString != null) {
                        currentString = currentString.trim();
                    }

                    while(currentString != null) {
                        try {      
                            // Written citations are 1-based; stored line numbers are 0-based.
                            int currentLineNumber = Integer.parseInt(currentString) - 1;

                            int arrayIndex = -1;
                            
                            boolean duplicateEntry = false;
                            for(int j = 0; !duplicateEntry && (j < linesCited.length); j++) {
                                if(currentLineNumber == linesCited[j][0]) {
                                    arrayIndex = j;
                                    duplicateEntry = true;
                                }
                            }

                            if(!duplicateEntry) {
                                int[][] temp = new int[linesCited.length + 1][2];
                                System.arraycopy(linesCited, 0, temp, 0, linesCited.length);
                                linesCited = temp;
                                linesCited[linesCited.length - 1][0] = currentLineNumber;
                                linesCited[linesCited.length - 1][1] = 1;
                            }
                            else {
                                // arrayIndex is always set when duplicateEntry is true.
                                if(arrayIndex != -1) {
                                    linesCited[arrayIndex][1]++;
                                }
                            }

                            currentString = currentBufferedReader.readLine();
                            if(currentString != null) {
                                currentString = currentString.trim();
                            }
                        }
                        catch(NumberFormatException numberError) {
                            //Skip the entry that is not a number
                            currentString = currentBufferedReader.readLine();
                            if(currentString != null) {
                                currentString = currentString.trim();
                            }
                        }                        
                    }
                }
                catch(IOException ioError) {
                }
            }
        }
        
        for(int i = 0; i < linesCited.length; i++) {
        }
        
        return linesCited;
    }
    
    /** HELPER: translate what lines were cited into how likely each line is to
     * be cited. Will subtract the difference between the maximum number of times
     * cited and the current number, then multiply by -1, with negatives raised 
     * to 0. Then, lines never cited are given twice the maximum.
     * @param linesCited see findCardsCited
     * @param fancy true if algorithm is to be used, otherwise everything is 
     * equal and whatever was cited before is set to -1.
     * @return [0] will be the lineNumber (0-based). [1] will be how likely
     * it is to be a line cited.
     */
    private int[][] setCardProbabilityArray(int[][] linesCited, boolean fancy) {
        for(int i = 0; i < linesCited.length; i++) {
        }        
        
        int[][] lineProbabilities = new int[cards.length][2];

        if(fancy) {
            for(int i = 0; i < lineProbabilities.length; i++) {
                lineProbabilities[i][0] = i;
                // The -1 marker is safe, because the clamp at 715 keeps cited lines at 0 or above.
                lineProbabilities[i][1] = -1;   //Marks lines never cited
            }

            // If nothing was cited, max stays 0 and every line gets 0.
            int max = 0;
            for(int i = 0; i < linesCited.length; i++) {
                if(linesCited[i][1] > max) {
                    max = linesCited[i][1];
                }            
            }

            for(int i = 0; i < linesCited.length; i++) {
                int tempValue = (linesCited[i][1] - (max - linesCited[i][1])) * (-1);

                if(tempValue < 0) {
                    tempValue = 0;
                }
                // In this branch every cited line number must be below cards.length.
                lineProbabilities[linesCited[i][0]][1] = tempValue;
            }                

            //PRE: all of the -1s are the lines that were never cited.
            for(int i = 0; i < lineProbabilities.length; i++) {
                if(lineProbabilities[i][1] == -1) {
                    lineProbabilities[i][1] = 2 * max;
                }
            }            
        }
        else {
            // Without fancy, all lines are equally likely (0), and previously cited lines are
            // marked -1.
            for(int i = 0; i < lineProbabilities.length; i++) {
                lineProbabilities[i][0] = i;
                lineProbabilities[i][1] = 0;
            }

            for(int i = 0; i < linesCited.length; i++) {
                // Grows the array when a citation points past the last card, so the -1 can still
                // be stored.
                if(linesCited[i][0] >= lineProbabilities.length) {
                    int[][] temp = new int[linesCited[i][0] + 1][2];
                    System.arraycopy(lineProbabilities, 0, temp, 0, lineProbabilities.length);
                    lineProbabilities = temp;
                }
                
                lineProbabilities[linesCited[i][0]][1] = -1;   //-1 set to be off of the card generation range, so then it doesn't show up again
            }            
        }
                
        for(int i = 0; i < lineProbabilities.length; i++) {
        }
        
        return lineProbabilities;
    }    
    
    /** HELPER: renumbers card citations for correctness after deletion, re-use
     * insertion, or deletion and re-use insertion.
     * @param cardNumber the cardNumber that was deleted or deleted-then-reused
     */
    private void renumberCardCitations(int cardNumber) {
        // If the deleted card was last, no later card exists to rewrite.
        if(cardNumber < cards.length) { //cards.length should already be decreased, such that this changes citations in the array to match
            for(int i = cardNumber; i < cards.length; i++) {                
                int[] linesCited = new int[0];
                String currentString = pieces[cards[i]].getLines().getText().trim().replaceAll(", ", "\n");
                    
                StringReader currentStringReader = new StringReader(currentString);
                BufferedReader currentBufferedReader = new BufferedReader(currentStringReader);
                
                try {                        
                    currentString = currentBufferedReader.readLine();
                    if(currentString != null) {
                        currentString = currentString.trim();
                    }

                    while(currentString != null) {         
                        int[] temp = new int[linesCited.length + 1];
                        System.arraycopy(linesCited, 0, temp, 0, linesCited.length);
                        linesCited = temp;
                        // Unlike findCardsCited, every entry must be numeric:
                        // NumberFormatException is not caught here.
                        linesCited[linesCited.length - 1] = Integer.parseInt(currentString);

                        currentString = currentBufferedReader.readLine();
                        if(currentString != null) {
                            currentString = currentString.trim();
                        }
                    }
                } 
                catch (IOException ex) {
                }                                                                                

                StringBuilder currentStringBuilder = new StringBuilder();
                int newLineNumber;
                for(int j = 0; j < linesCited.length; j++) {
                    if(linesCited[j] > cardNumber) {    //Greater than, because citations are 1-based while cardNumber is 0-based
                        linesCited[j] = linesCited[j] - 1;
                    }

                    newLineNumber = linesCited[j];
                    currentStringBuilder.append(newLineNumber);
                    
                    // Rejoined with ", " so the text splits the same way next time.
                    if(j < linesCited.length - 1) {
                        currentStringBuilder.append(", ");
                    }
                }
                
                pieces[cards[i]].getLines().setText(currentStringBuilder.toString());
                currentStringBuilder.delete(0, currentStringBuilder.length());
            }
        }
    }
    
    /** HELPER: setup levelSelected from menu input. 
     * @param levelGroup the toggle group of the level buttons
     * @param level0 level 0 button
     * @param level1 level 1 button
     * @param level2 level 2 button
     * @param level3 level 3 button
     * @param level4 level 4 button
     * @param level5 level 5 button
     * @param level6 level 6 button
     * @param level7 level 7 button
     * @param level8 level 8 button
     * @param level9 level 9 button
     */
    private void setLevelSelected(ToggleGroup levelGroup, RadioButton level0,
            RadioButton level1, RadioButton level2, RadioButton level3,
            RadioButton level4, RadioButton level5, RadioButton level6,
            RadioButton level7, RadioButton level8, RadioButton level9) {
        if(levelGroup.getSelectedToggle() == level0) {
            levelSelected = 0;
        }
        else {
            if(levelGroup.getSelectedToggle() == level1) {
                levelSelected = 1;
            }
            else {
                if(levelGroup.getSelectedToggle() == level2) {
                    levelSelected = 2;
                }
                else {
                    if(levelGroup.getSelectedToggle() == level3) {
                        levelSelected = 3;
                    }
                    else {
                        if(levelGroup.getSelectedToggle() == level4) {
                            levelSelected = 4;
                        }
                        else {
                            if(levelGroup.getSelectedToggle() == level5) {
                                levelSelected = 5;
                            }
                            else {
                                if(levelGroup.getSelectedToggle() == level6) {
                                    levelSelected = 6;
                                }
                                else {
                                    if(levelGroup.getSelectedToggle() == level7) {
                                        levelSelected = 7;
                                    }
                                    else {
                                        if(levelGroup.getSelectedToggle() == level8) {
                                            levelSelected = 8;
                                        }
                                        else {
                                            if(levelGroup.getSelectedToggle() == level9) {
                                                levelSelected = 9;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }    
    
    /** This sets up a student's player file. Asks for a student name, or loads
     * a list of names from a file, and generates a player file for each.
     */
    private void setUpGeneratePlayerFileBox(Stage stage) {        
        HBox boxPlayerFileSetUp = new HBox();
        boxPlayerFileSetUp.setStyle("-fx-border-color: black; -fx-background-color:#F7F7F7");
        
        TextField nameRequest = new TextField();
        nameRequest.setPromptText("Student Name?");
        
        Button btnPlayerFileGenerate = new Button("Generate");
        btnPlayerFileGenerate.setMinSize(70, 50);
        btnPlayerFileGenerate.setMaxSize(70, 50);
        btnPlayerFileGenerate.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // An empty name does nothing and keeps the box on screen.
                if(!nameRequest.getText().isEmpty()) {
                    // Removed before generating, so the box is gone even if generatePlayerFile
                    // throws NumberFormatException.
                    group.getChildren().remove(boxPlayerFileSetUp);

                    try
                    {
                        playerFilePath = null;
                        generatePlayerFile(nameRequest.getText());                                
                    }
                    catch(NumberFormatException ex){
                    }  
                }
            }
        });   
        
        Button btnLoadNameList = new Button("Get Names");
        btnLoadNameList.setMinSize(90, 50);
        btnLoadNameList.setMaxSize(90, 50);
        btnLoadNameList.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {                
                FileChooser fileChooser = new FileChooser();
                fileChooser.setTitle("Open File");

                File fileInQuestion = fileChooser.showOpenDialog(stage);
                if (fileInQuestion != null) {                    
                    try {
                        FileReader inputFromFile = new FileReader(fileInQuestion);
                        BufferedReader stringFromFile = new BufferedReader(inputFromFile);

                        String textIn = stringFromFile.readLine();
                        while(textIn != null) {
                            // Every line of the file, including a blank one, is passed on as a
                            // name.
                            playerFilePath = null;
                            generatePlayerFile(textIn);
                            textIn = stringFromFile.readLine();
                        }
                        
                        inputFromFile.close();
                        stringFromFile.close();
                        
                        // Removed only after the whole list is read; an IOException leaves the box
                        // on screen.
                        group.getChildren().remove(boxPlayerFileSetUp);
                    }
                    catch(IOException ex) {
                    }
                }                
            }
        }); 
        
        boxPlayerFileSetUp.getChildren().addAll(nameRequest, btnPlayerFileGenerate, btnLoadNameList);
        
        group.getChildren().add(boxPlayerFileSetUp);
    }
}
