package galmetro;
import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

/**
 * Holds the game state for a board of pieces. It converts between the piece trees and their text
 * form and sets up file dialogues and the window title.
 */
public class GalmeTro extends Application
{
    // Declare instance variables
    
    private boolean gr4D3k0d0wan14;
    private boolean debug = false;
    private boolean k0d0w4n13Gr7;
    private boolean letterMode = false;
    private boolean saved;
    
    private double padding2;
    private double standardPieceWidth;
    
    private File gameFilePath;
    
    private Group group;
    
    private int difficulty;
    /**
     * Next unused slot in pieces; decode assigns each new piece this value as its ID.
     */
    private int pieceCounter;

    private int[] cards;
    
    /**
     * Indexed by piece ID, since decode sets each ID to the slot it fills. Content IDs of -1 mean
     * an empty slot.
     */
    private Piece[] pieces;
    
    private String gameVersion;
    private String odtw4rz4cz1m13;
    private String lastStageTitle;
    
    // This method recursively encodes boolean expressions in Chambergon Logic format.
    
    private StringBuffer encode(int index, StringBuffer code)
    {
        // With index -1 nothing is appended and code is returned unchanged.
        if (debug)
        {            
            System.out.println("encode: Begin. index =  " + index);
            if (index != -1)
            {
                System.out.println("encode: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        if (index != -1)
        {
            // Insert exclamation marks as clubs.
                
            if (pieces[index].getNumClubs() == 1)
            {
                // A single club gets a separating space unless it starts the text or follows a
                // space or "(".
                if (code.length() == 0)
                {
                    code.append("!");
                }
                else if (!Character.toString(code.charAt(code.length() - 1)).equals(" ") && !Character.toString(code.charAt(code.length() - 1)).equals("("))
                {
                    code.append(" !");
                }
                else
                {
                    code.append("!");
                }
            }
            else if (pieces[index].getNumClubs() == 2)
            {
                // Unlike a single club, two clubs after "(" still get a leading space. For a
                // letter it is removed again below.
                if(code.length() == 0)
                {
                    code.append("!!");
                }
                else if (Character.toString(code.charAt(code.length() - 1)).equals(" "))
                {
                    code.append("!!");
                }
                else
                {
                    code.append(" !!");
                }
            }

            // If this is a simple letter, then record the letter and finish.
            
            if (pieces[index].getType() == 1)
            {
                // "( !" -> "(!".
                
                if (code.length() >= 3 && Character.toString(code.charAt(code.length() - 1)).equals("!") && Character.toString(code.charAt(code.length() - 2)).equals(" ") && Character.toString(code.charAt(code.length() - 3)).equals("("))
                {
                    // The space just before the "!" is dropped, so "( !" becomes "(!". This
                    // cleanup runs only for letter pieces.
                    code.deleteCharAt(code.length() - 2);
                }
                
                // "( !!" -> "(!!".
                
                else if (code.length() >= 4 && Character.toString(code.charAt(code.length() - 1)).equals("!") && Character.toString(code.charAt(code.length() - 2)).equals("!")
                        && Character.toString(code.charAt(code.length() - 3)).equals(" ") && Character.toString(code.charAt(code.length() - 4)).equals("("))
                {
                    // Same cleanup for two clubs, e.g. "( !!" becomes "(!!".
                    code.deleteCharAt(code.length() - 3);
                }
                code.append(pieces[index].getLetter().getText());
                
                // A letter piece may hold contents of its own. They are written right after the
                // letter, and the second only when the first exists.
                if (pieces[index].getContent1ID() != -1)
                {
                    encode(pieces[index].getContent1ID(), code);
                
                    if (pieces[index].getContent2ID() != -1)
                    {
                        encode(pieces[index].getContent2ID(), code);
                    }
                }
            }
            else
            {
                switch (pieces[index].getType())
                {
                    case 5:
                    {
                        code.append("(");
                        code.append(pieces[index].getLetter().getText().toLowerCase());
                        code.append(")");
                        break;
                    }
                    case 6:
                    {
                        code.append("(3");
                        code.append(pieces[index].getLetter().getText().toLowerCase());
                        code.append(")");
                        break;
                    }
                    default:
                        break;
                }
                
                // Put parentheses around all boolean expressions as necessary for precedence.
                
                if (pieces[index].getType() != 5 && pieces[index].getType() != 6)
                {
                    // Every type except the prefixes 5 and 6 is wrapped. An AND of A and B encodes
                    // as "(A && B)", while type 5 with letter X writes "(x)" followed directly by
                    // its contents.
                    code.append("(");
                }
                encode(pieces[index].getContent1ID(), code);
                
                switch (pieces[index].getType())
                {
                    case 2:
                    {
                        code.append(" &&");
                        code.append(" ");
                        break;
                    }
                    case 3:
                    {
                        code.append(" ||");
                        code.append(" ");
                        break;
                    }
                    case 4:
                    {
                        code.append(" ->");
                        code.append(" ");
                        break;
                    }
                    case 7:
                    {
                        code.append(pieces[index].getLetter().getText().toLowerCase());
                        code.append(" =");
                        code.append(" ");
                        code.append(pieces[index].getOtherText().getText().toLowerCase());
                        break;
                    }
                        
                    // Replace a trailing ")(" with ", " and append the variable in its place.
                        
                    case 8: case 9:
                    {
                        // This is reached when the first content wrote nothing and the text before
                        // ended with ")". The "(" just opened and that ")" are replaced by ", ",
                        // so "...)(" becomes "..., " and the variable is appended after it.
                        if (Character.toString(code.charAt(code.length() - 1)).equals("(") && Character.toString(code.charAt(code.length() - 2)).equals(")"))
                        {
                            code.deleteCharAt(code.length() - 1);
                            code.deleteCharAt(code.length() - 1);
                            code.append(", ");
                        }
                        code.append(pieces[index].getLetter().getText().toLowerCase());
                        break;
                    }
                    case 23:
                    {
                        code.append(" <->");
                        code.append(" ");
                        break;
                    }
                    default:
                        break;
                }
                
                // Encode the second content of the piece.
                
                if (index != -1 && pieces[index].getType() != 0 && pieces[index].getType() != 1)
                {
                    encode(pieces[index].getContent2ID(), code);
                }
                if (pieces[index].getType() != 5 && pieces[index].getType() != 6)
                {
                    code.append(")");
                }
            }
        }
        if (debug)
        {
            System.out.println("encode: Begin. index =  " + index + "; returning " + code.toString() );
        }
        return code;
    }
    
    // This method reports whether Card logic is the same as the output of the encode method.
    
    private boolean checkEncode(int index)
    {
        if (debug)
        {            
            System.out.println("checkEncode: Begin. index =  " + index);
            if (index != -1)
            {
                System.out.println("checkEncode: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        StringBuffer realCode = new StringBuffer();
        // Only the card's first content is compared. Spaces are stripped on both sides, so
        // "(A&&B)" matches "(A && B)". trim also drops other surrounding whitespace from the
        // entry.
        encode(pieces[index].getContent1ID(), realCode);
        String realCodeString = realCode.toString();
        realCodeString = realCodeString.replaceAll(" ", "");
        String codeToCheck = pieces[index].getCode().getText().trim().toString().replaceAll(" ", "");

        // An empty entry returns false and leaves the field colour unchanged.
        if (!codeToCheck.equals("") && realCodeString.equals(codeToCheck))
        {
            // Set the code TextField background to white.
                
            pieces[index].getCode().setStyle("-fx-background-color: #FFFFFF");
            if (debug)
            {
                System.out.println("checkEncode: Begin. index =  " + index + "; returning true.");
            }
            
            return true;
        }
        else if (!codeToCheck.equals(""))
        {
            // Set the code TextField background to red.
                
            pieces[index].getCode().setStyle("-fx-background-color: #DD7777");
            if (debug)
            {
                System.out.println("checkEncode: Begin. index =  " + index + "; returning false.");
            }

            return false;
        }
        else
        {
            if (debug)
            {
                System.out.println("checkEncode: Begin. index =  " + index + "; returning false.");
            }
            return false;
        }
    }
    
    // Simple Chambergon Boolean Decoder. All logic is positive with optional ! for negation, and parentheses for precedence.
    
    private void decode (String code, int card)
    {
        if (debug)
        {        
            System.out.println("decode: Begin. card =  " + card + "; code = " + code);
            if (card != -1)
            {
                System.out.println("decode: card is a " + pieces[card].getType() + "; deleted = " + pieces[card].getDeleted());
            }
        }
        // Set loop to repeat code.length() times.
        
        int max = code.length();
        // pieceCounter is the next free slot in pieces, so firstPiece is the root of the tree this
        // call builds. It is embedded into the card after the loop.
        int firstPiece = pieceCounter;
        int numClubsToAdd = 0;
        String alphabet = new String();
        
        // Create lookup string to use indexOf() to determine if the next character is a letter of the English alphabet or not.
        
        alphabet = alphabet.concat("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
        Deque<Integer> stack = new ArrayDeque<>();

        for(int currentChar = 0; currentChar < max; currentChar++)
        {
            // Negations are counted and handed to the next piece created. Only club0 and club1 are
            // added to the scene, so a count above 2 still shows two clubs.
            if (Character.toString(code.charAt(currentChar)).equals("!"))
            {
                // Store the number of clubs to add to the next piece.
                
                numClubsToAdd++;
            }
            else if (Character.toString(code.charAt(currentChar)).equals("("))
            {
                // If there is an opening parenthesis, create a new chamber Boolean Operator piece
                
                pieces[pieceCounter] = new Piece (2, debug);
                pieces[pieceCounter].setID(pieceCounter);
                pieces[pieceCounter].setNumClubs(numClubsToAdd);
                pieces[pieceCounter].setPieceX(pieces[card].getPieceX() + 1);
                pieces[pieceCounter].setPieceY(pieces[card].getPieceY() + 1);
                pieces[pieceCounter].setPieceWidth(standardPieceWidth);
                pieces[pieceCounter].setPadding1(0);
                pieces[pieceCounter].setPadding2(padding2);
                pieces[pieceCounter].setNumClubs(numClubsToAdd);
                pieces[pieceCounter].setDeleted(false);
                pieces[pieceCounter].setLetterMode(letterMode);
                pieces[pieceCounter].draw();

                group.getChildren().add(pieces[pieceCounter].getChamber1Outline());
                group.getChildren().add(pieces[pieceCounter].getChamber2Outline());

                if (numClubsToAdd > 0)
                {
                    group.getChildren().add(pieces[pieceCounter].getClub0());
                    if (numClubsToAdd == 2)
                    {
                        group.getChildren().add(pieces[pieceCounter].getClub1());
                    }
                }

                // Erase numClubs to ensure that only this piece has these clubs

                numClubsToAdd = 0;
                
                if (stack.size() != 0)
                {    
                    // If the embedded piece is unoccupied, put it there, otherwise pop the parent piece and put the embedded piece in its second slot.
                    
                    if (pieces[stack.peek()].getContent1ID() == -1)
                    {
                        embed(stack.peek(), 1, pieceCounter, true);
                    }
                    else
                    {
                        // A chamber whose first slot is already filled takes this piece as its
                        // second content and is popped, so the next piece goes to the chamber
                        // beneath it. A chamber holds at most two contents, and ")" needs no case
                        // of its own: it only reaches the redraw below.
                        embed(stack.pop(), 2, pieceCounter, true);
                    }
                }
                stack.push(pieceCounter); // Push the piece into a stack to keep track of where to return it
                pieceCounter++;
            }
            else if (alphabet.indexOf(Character.toString(code.charAt(currentChar))) !=-1) // Is there a letter of the English alphabet at our current index?
            {
                // If there is a letter, create a new element-container piece that has the capacity for a text field
                pieces[pieceCounter] = (new Piece(1, debug)); 
                pieces[pieceCounter].setID(pieceCounter);
                pieces[pieceCounter].setPieceWidth((standardPieceWidth * 0.3));
                pieces[pieceCounter].setPadding1(0);
                pieces[pieceCounter].setPadding2(padding2);
                pieces[pieceCounter].setNumClubs(numClubsToAdd);
                pieces[pieceCounter].setLetter(Character.toString(code.charAt(currentChar)).toUpperCase());
                pieces[pieceCounter].setDeleted(false);
                pieces[pieceCounter].setLetterMode(letterMode);
                pieces[pieceCounter].draw();

                // Group the left arm, right arm, left leg, right leg, body, and letter.
                
                group.getChildren().add(pieces[pieceCounter].getLeftArm());
                group.getChildren().add(pieces[pieceCounter].getRightArm());

                group.getChildren().add(pieces[pieceCounter].getLeftLeg());
                group.getChildren().add(pieces[pieceCounter].getRightLeg());
                
                group.getChildren().add(pieces[pieceCounter].getBody());
                group.getChildren().add(pieces[pieceCounter].getLetter());

                // If there are any clubs in this piece make them and group them.

                if (numClubsToAdd > 0)
                {
                    group.getChildren().add(pieces[pieceCounter].getClub0());
                    if (numClubsToAdd == 2)
                    {
                        group.getChildren().add(pieces[pieceCounter].getClub1());
                    }
                }
                // Erase numClubs to ensure that only this piece has these clubs

                numClubsToAdd = 0;

                if (stack.size() >= 1)
                {    
                    // If there is a chamber in the stack, embed the letter piece in it
                    
                    if (pieces[stack.peek()].getContent1ID() == -1)
                    {
                        embed(stack.peek(), 1, pieceCounter, true);
                    }
                    else
                    {
                        embed(stack.pop(), 2, pieceCounter, true);
                    }
                }
                pieceCounter++;
            }
            else
            {
                // Two-character operators skip their second character.
                switch(code.charAt(currentChar))
                {
                    // AND
                    
                    case '&':
                    {
                        // Once the operator is known, the chamber and its first content recompute
                        // their top-right area.
                        pieces[stack.peek()].setType(2); // Change chamber Boolean Operator Piece to AND
                        pieces[stack.peek()].setPieceAreaTopRightX();
                        pieces[pieces[stack.peek()].getContent1ID()].setPieceAreaTopRightX();
                        // This skips the second '&'. The same step skips the '-' after '<' and the
                        // character after a '>'.
                        currentChar ++; // Move forward two characters
                        break;
                    }
                    
                    // IF AND ONLY IF
                    
                    case '<':
                    {
                        pieces[stack.peek()].setType(23); // Change chamber Boolean Operator Piece to IF AND ONLY IF
                        pieces[stack.peek()].setPieceAreaTopRightX();
                        pieces[pieces[stack.peek()].getContent1ID()].setPieceAreaTopRightX();
                        currentChar ++; // Move forward two characters
                        break;
                    }

                    // IF THEN
                    
                    case '>':
                    {
                        // ... but make sure it is not the second part of a Biconditional IF AND ONLY IF
                        
                        if (code.charAt(currentChar - 2) != '<')
                        {
                            pieces[stack.peek()].setType(4); // Change chamber Boolean Operator Piece to IF THEN
                            pieces[stack.peek()].setPieceAreaTopRightX();
                            pieces[pieces[stack.peek()].getContent1ID()].setPieceAreaTopRightX();
                        }
                        currentChar ++; // Move forward two characters
                        break;
                    }
                                    
                    // OR
                    
                    case '|':
                    {
                            pieces[stack.peek()].setType(3);// Change chamber Boolean Operator Piece to OR
                            pieces[stack.peek()].setPieceAreaTopRightX();
                            pieces[pieces[stack.peek()].getContent1ID()].setPieceAreaTopRightX();
                            currentChar ++; // Move forward two characters
                            break;
                    }
                }
                // The open chamber is redrawn after any non-letter character, including spaces and
                // ")".
                if (stack.size()!=0)
                {
                    pieces[stack.peek()].draw();
                }
            }
        }

        // Embed the first piece of the imported code into the card

        embed (card, 1, firstPiece, true);

        // Maximize Everything in Card

        maximizeAllInCard(firstPiece);
        if (debug)
        {        
            System.out.println("decode: End. card =  " + card + "; code = " + code);
        }
    }

    // Opens the file dialogue for the following actions: Opening Game File, Convert File Binary to Plain Text, Convert File Plain Text to Binary.
    
    private void openFileDialogue(Stage stage, int actionOption)
    {
        if (debug)
        {
            System.out.println("openGameFileDialogue: Begin.");
        }
        FileChooser fileChooser = new FileChooser();
        // Any actionOption other than 0, 1 or 2 leaves the dialogue untitled, and the chosen file
        // is then not used.
        switch (actionOption)
        {
            // Game File
            
            case 0:
            {
                fileChooser.setTitle("Select Game File");
                break;
            }
            
            // Convert Binary to Plain Text
            
            case 1:
            {
                fileChooser.setTitle("Select Binary File to Convert to Plain Text");
                break;
            }
            
            // Convert Plain Text to Binary
            
            case 2:
            {
                fileChooser.setTitle("Select Plain Text File to Convert to Binary");
                break;
            }
        }
        // Starts in the folder of the current game file when one is loaded.
        if (gameFilePath != null)
        {
            fileChooser.setInitialDirectory(new File(gameFilePath.getParent()));
        }
        File fileInQuestion = fileChooser.showOpenDialog(stage);
        if (fileInQuestion != null)
        {
            switch (actionOption)
            {
                // Game File
                
                case 0:
                {
                    // Only ".cbl" files are opened; any other choice is ignored without a message.
                    if (fileInQuestion.getName().endsWith(".cbl"))
                    {
                        // saved is set before openGameFile runs.
                        saved = true;

                        openGameFile(stage, fileInQuestion, true);

                        // The rule check with -1 runs only when the opened file produced cards.
                        if (cards.length > 0)
                        {
                            handleRuleCheck(-1, stage);
                        }
                    }
                    break;
                }
                
                // Convert Binary to Plain Text
                
                case 1:
                {
                    convertFileBinaryToPlainText(fileInQuestion);
                    break;
                }
                
                // Convert Plain Text to Binary
                
                case 2:
                {
                    convertFilePlainTextToBinary(fileInQuestion);
                    break;
                }
            }
        }
        if (debug)
        {        
            System.out.println("openGameFileDialogue: End.");
        }
    }
    
    // This method sets the scene title to include player, game name, difficulty and encoding status.
    
    private void setSceneTitle(Stage stage)
    {
        if (debug)
        {        
            System.out.println("setSceneTitle: Begin.");
        }
        
        String displayName = "Select a Game.";
        String difficultyString = "";
        String encodingString = "";
        
        // Either flag marks the title as encoding a game.
        if (k0d0w4n13Gr7 || gr4D3k0d0wan14)
        {
            encodingString = " [Encoding Game]";
        }
        if (gameFilePath != null && gameFilePath.getName().endsWith(".cbl"))
        {
            displayName = gameFilePath.getName();
            // Strips the "-" + prz3st4w13n14N4zw3(odtw4rz4cz1m13) suffix (spaces removed), or
            // "-FreshCopy.cbl", leaving the bare game code.
            displayName  = displayName.replace("-" + prz3st4w13n14N4zw3(odtw4rz4cz1m13).replace(" ", "") + ".cbl", "");
            displayName  = displayName.replace("-FreshCopy.cbl", "");

            // Check the first letter of the game file for "m" or "t" to see whether it is a match or a tournament.
            
            if (displayName.startsWith("t"))
            {
                displayName = displayName.replaceFirst("t", "Tournament ");
                displayName = displayName.replaceFirst("g", " Game ");
            }
            else if (displayName.startsWith("m"))
            {
                displayName = displayName.replaceFirst("m", "Match ");
                displayName = displayName.replaceFirst("g", " Game ");
            }
            else
            {
                displayName = displayName.replaceFirst("g", "Game ");
            }
            // The difficulty text is added only when a ".cbl" game file is loaded.
            switch (difficulty)
            {
                case 0:
                {
                    difficultyString = " (Difficulty: Easy)";
                    break;
                }
                case 1:
                {
                    difficultyString = " (Difficulty: Medium)";
                    break;
                }
                case 2:
                {
                    difficultyString = " (Difficulty: Hard)";

                    break;
                }
                default:
                {
                    difficultyString = " (Difficulty: N/A)";
                    break;
                }
            }
        }
        // Without odtw4rz4cz1m13 the title leaves out difficulty and the encoding marker.
        if (odtw4rz4cz1m13 != null)
        {
            lastStageTitle = (prz3st4w13n14N4zw3(odtw4rz4cz1m13) + " is playing Chambergon Battle Logic (" + gameVersion + "): " + displayName + difficultyString + encodingString);
        }
        else
        {
            lastStageTitle = ("Player File Missing. Chambergon Battle Logic (" + gameVersion + "): " + displayName);
        }
        // The title is kept in lastStageTitle as well as set on the stage.
        stage.setTitle(lastStageTitle);
        if (debug)
        {        
            System.out.println("setSceneTitle: Begin.");
        }
    }
}
