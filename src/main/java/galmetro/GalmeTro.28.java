package galmetro;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import javafx.application.Application;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

public class GalmeTro extends Application {

    private boolean aktyw4cj4Gr7,
            gr4D3k0d0wan14,
            debug = false,
            k0d0w4n13Gr7,
            upr4wn13n14N4,
            r0zw14z4n7,
            w3rsj4N4ucz7c1el = false;
    private File gameFilePath;
    private int difficulty,
            p0z10mGr7 = 0,
            prz3w1d7w4n4L1czb4,
            c4lk0w1tyWyn1k;
    private int[] cards;
    private Piece[] pieces;
    private String allowedLabelsLower,
            forbiddenRule,
            odtw4rz4cz1m13,
            requiredRule,
            solutionTime;
    private String[] gameAccessHistory;

    private String getCurrentTime(boolean isGameFile) {
        if (debug) {
            System.out.println("getCurrentTime: Begin. isGameFile = " + isGameFile);
        }
        Calendar currentTime = Calendar.getInstance();
        String currentTimeString = new String();
        if (isGameFile) {
            // Month gets +1 because Calendar.MONTH counts from 0. No field is zero-padded, so
            // 9:07:03 is written as "9:7:3". This form starts with the year, and the other form
            // reverses the order, starting with milliseconds.
            currentTimeString = currentTime.get(Calendar.YEAR) + " " + (currentTime.get(Calendar.MONTH) + 1) + " " + currentTime.get(Calendar.DAY_OF_MONTH) + " " + currentTime.get(Calendar.HOUR_OF_DAY) + ":" + currentTime.get(Calendar.MINUTE) + ":" + currentTime.get(Calendar.SECOND) + "." + currentTime.get(Calendar.MILLISECOND);
        } else {
            currentTimeString = currentTime.get(Calendar.MILLISECOND) + "." + currentTime.get(Calendar.SECOND) + ":" + currentTime.get(Calendar.MINUTE) + ":" + currentTime.get(Calendar.HOUR_OF_DAY) + " " + currentTime.get(Calendar.DAY_OF_MONTH) + " " + (currentTime.get(Calendar.MONTH) + 1) + " " + currentTime.get(Calendar.YEAR);
        }
        if (debug) {
            System.out.println("getCurrentTime: End. isGameFile = " + isGameFile + "; returning " + currentTimeString);
        }
        return currentTimeString;
    }

    /**
     * Each input char becomes one bit group, and the groups are joined with no separator. Example:
     * 'A' is 65 = 01000001, inverted 10111110, rotated left 01111101. Code points above 255 get no
     * padding and give groups longer than 8 bits. Since i steps one char at a time, a character
     * outside the BMP gives its whole code point and then its low surrogate. Empty input returns
     * an empty string.
     */
    private String encodeText(StringBuilder input) {
        if (debug) {
            System.out.println("encodeText: Begin. input = " + input.toString());
        }
        StringBuilder output = new StringBuilder();
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            int nextChar = input.codePointAt(i);
            if (temp.length() > 0) {
                temp.delete(0, temp.length());
            }
            temp.append(Integer.toBinaryString(nextChar));
            int zerosNeeded = 8 - temp.length();
            for (int j = 0; j < zerosNeeded; j++) {
                temp.insert(0, "0"); // pad with leading zeros to 8 bits
            }
            // invert every bit, then rotate the bits left by one
            for (int j = 0; j < temp.length(); j++) {
                if (temp.charAt(j) == '0') {
                    temp.deleteCharAt(j);
                    // insert(j, 1) adds the digit as text, so the string stays made of '0' and '1'
                    // and keeps its length.
                    temp.insert(j, 1);
                } else {
                    temp.deleteCharAt(j);
                    temp.insert(j, 0);
                }
            }
            temp.append(temp.charAt(0));
            temp.deleteCharAt(0);
            output.append(temp);
        }
        if (debug) {
            System.out.println("encodeText: End. returning output = " + output.toString());
        }
        return output.toString();
    }

    /**
     * Builds the game-file text as "Key-%value%" fields in a fixed order that any reader of the
     * file depends on. saveOnOpen false prepends a new "Saved-%time%" entry, so index 0 of
     * gameAccessHistory is the newest. refreshAccessHistory then replaces the whole history with
     * one fresh entry, dropping any prepended one. requiredRule, forbiddenRule, gameAccessHistory,
     * pieces and cards must be non-null.
     */
    private StringBuilder constructGameFile(boolean saveOnOpen, boolean refreshAccessHistory) {
        if (debug) {
            System.out.println("constructGameFile: Begin. saveOnOpen = " + saveOnOpen + "; refreshAccessHistory = " + refreshAccessHistory);
        }
        StringBuilder content = new StringBuilder();
        if (!saveOnOpen) {
            String[] temp = new String[gameAccessHistory.length + 1];
            System.arraycopy(gameAccessHistory, 0, temp, 1, gameAccessHistory.length);
            gameAccessHistory = temp;
            gameAccessHistory[0] = "Saved-%" + getCurrentTime(true) + "%";
        }
        if (refreshAccessHistory) {
            gameAccessHistory = new String[1];
            gameAccessHistory[0] = "Saved-%" + getCurrentTime(true) + "%";
        }
        content.append("NumPieces-%");
        content.append(pieces.length);
        content.append("%");
        // The stored type gets +100 when either rule is non-empty or gr4D3k0d0wan14 is set, and
        // +200 in all when gr4D3k0d0wan14 is set, so type 5 is written as 105 or 205. The switch
        // below still uses the unshifted type to pick the extra fields.
        boolean adjustType = false;
        if (requiredRule.isEmpty() == false || forbiddenRule.isEmpty() == false || gr4D3k0d0wan14 == true) {
            adjustType = true;
        }
        // Null slots are skipped, but each written piece keeps its array index and NumPieces is
        // the full array length, so indices in the file can have gaps.
        for (int i = 0; i < pieces.length; i++) {
            if (pieces[i] != null) {
                content.append("Piece-%");
                content.append(i);
                content.append("%Type-%");
                if (adjustType == true) {
                    int newType = pieces[i].getType() + 100;
                    if (gr4D3k0d0wan14 == true) {
                        newType = newType + 100;
                    }
                    content.append(newType);
                } else {
                    content.append(pieces[i].getType());
                }
                content.append("%NumClubs-%");
                content.append(pieces[i].getNumClubs());
                content.append("%Width-%");
                content.append(pieces[i].getPieceWidth());
                content.append("%Locked-%");
                content.append(pieces[i].getLocked());
                content.append("%Activated-%");
                content.append(pieces[i].getActivated());
                content.append("%Club0Activated-%");
                content.append(pieces[i].getClub0Activated());
                content.append("%Club1Activated-%");
                content.append(pieces[i].getClub1Activated());
                content.append("%Container-%");
                content.append(pieces[i].getContainerID());
                content.append("%Content1-%");
                content.append(pieces[i].getContent1ID());
                content.append("%Content2-%");
                content.append(pieces[i].getContent2ID());
                content.append("%");
                switch (pieces[i].getType()) {
                    case 0:
                        content.append("CardNumber-%");
                        content.append(pieces[i].getCardNumber());
                        content.append("%From-%");
                        content.append(pieces[i].getLines().getText().trim());
                        content.append("%Using-%");
                        content.append(pieces[i].getRule().getText());
                        content.append("%Code-%");
                        content.append(pieces[i].getCode().getText().trim());
                        content.append("%LockedBoxes-%");
                        content.append(pieces[i].getLockedBoxes());
                        content.append("%LockedJustificationBoxes-%");
                        content.append(pieces[i].getLockedJustificationBoxes());
                        content.append("%LockedCodeBox-%");
                        content.append(pieces[i].getLockedCodeBox());
                        content.append("%");
                        break;
                    case 1:
                    case 8:
                    case 9:
                        content.append("Letter-%");
                        content.append(pieces[i].getLetter().getText());
                        content.append("%");
                        break;
                    case 5:
                    case 6:
                        content.append("Letter-%");
                        content.append(pieces[i].getLetter().getText());
                        content.append("%Tall-%");
                        content.append(pieces[i].getTall());
                        content.append("%");
                        break;
                    case 7:
                        content.append("Letter-%");
                        content.append(pieces[i].getLetter().getText());
                        content.append("%OtherText-%");
                        content.append(pieces[i].getOtherText().getText());
                        content.append("%");
                        break;
                }
                content.append("Deleted-%");
                content.append(pieces[i].getDeleted());
                content.append("%");
            }
        }
        content.append("G@m3L3v3l-%");
        // A negative value writes the fixed marker in place of a number.
        if (p0z10mGr7 > -1) {
            content.append(p0z10mGr7);
        } else {
            content.append("3x4mpl3");
        }
        content.append("%");
        content.append("Pl@73\u00aeN@m3-%");
        // When w3rsj4N4ucz7c1el is set, a non-empty value that getValueOf returns for this key
        // from gameFilePath is kept in place of odtw4rz4cz1m13.
        if (w3rsj4N4ucz7c1el == true && getValueOf("Pl@73\u00aeN@m3-", gameFilePath).isEmpty() == false) {
            content.append(getValueOf("Pl@73\u00aeN@m3-", gameFilePath));
        } else {
            content.append(odtw4rz4cz1m13);
        }
        content.append("%");
        content.append("S0lv3d-%");
        content.append(r0zw14z4n7);
        content.append("%");
        content.append("SolutionTime-%");
        content.append(solutionTime);
        content.append("%");
        content.append("S\u00a90\u00ae3-%");
        content.append(c4lk0w1tyWyn1k);
        content.append("%");
        // History entries go in with no separator, since each already carries its own "%"
        // delimiters.
        for (int i = 0; i < gameAccessHistory.length; i++) {
            content.append(gameAccessHistory[i]);
        }
        content.append("R3qu1r3dRul3-%");
        content.append(requiredRule);
        content.append("%F0rb1dd3nRul3-%");
        content.append(forbiddenRule);
        content.append("%Par-%");
        content.append(prz3w1d7w4n4L1czb4);
        content.append("%NumCards-%");
        content.append(cards.length);
        content.append("%");
        for (int i = 0; i < cards.length; i++) {
            content.append("Card-%");
            content.append(i);
            content.append("%");
            content.append(cards[i]);
            content.append("%");
        }
        content.append("P0w3\u00aes0n-%");
        content.append(upr4wn13n14N4);
        content.append("%");
        content.append("Option-%");
        content.append(difficulty);
        content.append("%");
        content.append("EG-%");
        content.append(k0d0w4n13Gr7);
        content.append("%");
        content.append("DG-%");
        content.append(gr4D3k0d0wan14);

        content.append("%");
        // AG is the last field and, unlike the others, is not followed by "%".
        content.append("AG-%");
        content.append(aktyw4cj4Gr7);
        if (debug) {
            System.out.println("constructGameFile: Begin. saveOnOpen = " + saveOnOpen + "; refreshAccessHistory = " + refreshAccessHistory + "; returning content = " + content.toString());
        }
        return content;
    }

    /**
     * For each chosen .cbl file, loads it, gives its letters new random labels and writes a
     * renamed copy beside it. Cancelling returns with nothing changed. Afterwards gameFilePath
     * points at the last copy written.
     */
    private void convertGameFiles(Stage stage) {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Choose the Games You Want to Convert");
        if (gameFilePath != null) {
            fileChooser.setInitialDirectory(new File(gameFilePath.getParent()));
        }
        fileChooser.getExtensionFilters().addAll(new FileChooser.ExtensionFilter("Chambergon Battle Logic File", "*.cbl"));

        List<File> fileList = fileChooser.showOpenMultipleDialog(stage);
        if (fileList == null) {
            return;
        }

        for (File currentFile : fileList) {
            openGameFile(stage, currentFile, false);
            // One mapping per file, from original text to new label. It is shared by Letter and
            // OtherText, so the same original (ignoring case) gets the same label in both.
            String[][] conversion = new String[0][2];

            String tempAllowedLabels = allowedLabelsLower;

            // Every slot of pieces is dereferenced, so no entry may be null here.
            for (int i = 0; i < pieces.length; i++) {
                int pieceType = pieces[i].getType();
                if (pieces[i].getDeleted() == false && (pieceType == 1 || pieceType == 8 || pieceType == 9 || pieceType == 7)) {
                    String tempChar = pieces[i].getLetter().getText();
                    if (tempChar.isEmpty() == false) {
                        boolean newLetter = true;
                        for (int j = 0; j < conversion.length; j++) {
                            if (tempChar.equalsIgnoreCase(conversion[j][0])) {
                                pieces[i].setLetter(conversion[j][1]);
                                newLetter = false;
                            }
                        }
                        if (newLetter == true) {
                            String[][] conversionTemp = new String[conversion.length + 1][2];
                            System.arraycopy(conversion, 0, conversionTemp, 0, conversion.length);
                            conversion = conversionTemp;
                            conversion[conversion.length - 1][0] = tempChar;

                            // Buckets of width 1/numChoices over the labels still in the pool.
                            // Only indices 0 to 7 can be reached, and with more than eight labels
                            // left, index 7 takes everything from 7/numChoices up. With an empty
                            // pool, amount is infinite, index 0 is chosen and substring throws, so
                            // a file can hold at most as many distinct originals as the pool has
                            // labels.
                            int charIndex = -1;
                            int numChoices = tempAllowedLabels.length();
                            Double amount = (1.0 / numChoices);
                            Double randomNumber = Math.random();
                            if (randomNumber < amount) {
                                charIndex = 0;
                            } else if (randomNumber < amount * 2.0) {
                                charIndex = 1;
                            } else if (randomNumber < amount * 3.0) {
                                charIndex = 2;
                            } else if (randomNumber < amount * 4.0) {
                                charIndex = 3;
                            } else if (randomNumber < amount * 5.0) {
                                charIndex = 4;
                            } else if (randomNumber < amount * 6.0) {
                                charIndex = 5;
                            } else if (randomNumber < amount * 7.0) {
                                charIndex = 6;
                            } else if (randomNumber < 1.0) {
                                charIndex = 7;
                            }

                            conversion[conversion.length - 1][1] = tempAllowedLabels.substring(charIndex, charIndex + 1);
                            // Taking the label out of the pool stops two originals from sharing
                            // one label.
                            tempAllowedLabels = tempAllowedLabels.replace(conversion[conversion.length - 1][1], "");

                            pieces[i].setLetter(conversion[conversion.length - 1][1]);
                        }
                    }
                }
                if (pieces[i].getDeleted() == false && pieces[i].getType() == 7) {
                    String tempChar = pieces[i].getOtherText().getText();
                    if (tempChar.isEmpty() == false) {
                        boolean newLetter = true;
                        for (int j = 0; j < conversion.length; j++) {
                            if (tempChar.equalsIgnoreCase(conversion[j][0])) {
                                pieces[i].setOtherText(conversion[j][1]);
                                newLetter = false;
                            }
                        }
                        if (newLetter == true) {
                            String[][] conversionTemp = new String[conversion.length + 1][2];
                            System.arraycopy(conversion, 0, conversionTemp, 0, conversion.length);
                            conversion = conversionTemp;
                            conversion[conversion.length - 1][0] = tempChar;

                            int charIndex = -1;
                            int numChoices = tempAllowedLabels.length();
                            Double randomNumber = Math.random();
                            if (randomNumber < (1.0 / numChoices)) {
                                charIndex = 0;
                            } else if (randomNumber < ((1.0 / numChoices) * 2)) {
                                charIndex = 1;
                            } else if (randomNumber < ((1.0 / numChoices) * 3)) {
                                charIndex = 2;
                            } else if (randomNumber < ((1.0 / numChoices) * 4)) {
                                charIndex = 3;
                            } else if (randomNumber < ((1.0 / numChoices) * 5)) {
                                charIndex = 4;
                            } else if (randomNumber < ((1.0 / numChoices) * 6)) {
                                charIndex = 5;
                            } else if (randomNumber < ((1.0 / numChoices) * 7)) {
                                charIndex = 6;
                            } else if (randomNumber < 1) {
                                charIndex = 7;
                            }

                            conversion[conversion.length - 1][1] = tempAllowedLabels.substring(charIndex, charIndex + 1);

                            tempAllowedLabels = tempAllowedLabels.replace(conversion[conversion.length - 1][1], "");

                            pieces[i].setOtherText(conversion[conversion.length - 1][1]);
                        }
                    }
                }
            }
            String fileName = currentFile.getName();
            // replace changes every occurrence, not only the first.
            fileName = fileName.replace("Game", "g");
            fileName = fileName.replace("Match", "m");
            fileName = fileName.replace("Tournament", "t");
            int periodIndex = fileName.lastIndexOf(".");
            StringBuilder fileNameBuilder = new StringBuilder(fileName);
            String numerals = "0123456789";
            boolean previousWasNumber = false;
            boolean previousButOneWasNumber = false;
            boolean previousButTwoWasNumber = false;
            // pad every run of one or two digits with leading zeros to three digits
            for (int i = 0; i < fileNameBuilder.length(); i++) {
                if (previousWasNumber == true && !previousButOneWasNumber && numerals.contains(fileNameBuilder.substring(i, i + 1)) == false) {
                    // previousWasNumber is true and previousButOneWasNumber is false
                    fileNameBuilder.insert(i - 1, "00");
                    // Skips past the inserted zeros so the same character is not examined twice.
                    // periodIndex shifts by the same count, so the suffix still lands before the
                    // extension.
                    i = i + 2;
                    periodIndex = periodIndex + 2;

                    previousButTwoWasNumber = previousButOneWasNumber;
                    previousButOneWasNumber = previousWasNumber;
                    previousWasNumber = false;
                } else if (previousWasNumber == true && previousButOneWasNumber == true && !previousButTwoWasNumber && numerals.contains(fileNameBuilder.substring(i, i + 1)) == false) {
                    // previousWasNumber is true and previousButOneWasNumber is true and previousButTwoWasNumber is false
                    fileNameBuilder.insert(i - 2, "0");
                    i = i + 1;
                    periodIndex = periodIndex + 1;

                    previousButTwoWasNumber = previousButOneWasNumber;
                    previousButOneWasNumber = previousWasNumber;
                    previousWasNumber = false;
                } else if (numerals.contains(fileNameBuilder.substring(i, i + 1)) == true) {
                    previousButTwoWasNumber = previousButOneWasNumber;
                    previousButOneWasNumber = previousWasNumber;
                    previousWasNumber = true;
                }
            }
            fileName = fileNameBuilder.toString();
            StringBuilder tempFileName = new StringBuilder(fileName);
            // Example: "g005-m012.cbl" becomes "g005-m012-FreshCopy.cbl".
            tempFileName.insert(periodIndex, "-FreshCopy");
            gameFilePath = new File(currentFile.getParent(), tempFileName.toString());

            saveGameFile(stage, true, true);
        }
    }

    /**
     * Picks an index in 0..numChoices-1, uniformly unless points adds weight. Each points row is
     * {index, extra weight}, and index -1 disables the row. Example: numChoices 4 with {{2, 2}}
     * gives divisor 6, amounts 1/6, 1/6, 3/6, 1/6 and break points 1/6, 2/6, 5/6, 1, so index 2
     * comes up half the time. A row index must be below numChoices. For a repeated index, the
     * later row sets the amount, while both rows add to the divisor.
     */
    private int randomChoice(int numChoices, int[][] points) {
        if (debug) {
            System.out.println("randomChoice: Begin. numChoices =  " + numChoices);
            if (points != null) {
                for (int i = 0; i < points.length; i++) {
                    System.out.println("randomChoice: points[" + i + "] = " + points[i][0] + ", " + points[i][1]);
                }
            }
        }
        if (points != null) {
            boolean allOff = true;
            for (int i = 0; i < points.length; i++) {
                if (points[i][0] != -1) {
                    allOff = false;
                }
            }
            // When every row is disabled, their weights are zeroed in the caller's own array, so
            // the draw is uniform and the array stays changed after return.
            if (allOff == true) {
                for (int i = 0; i < points.length; i++) {
                    points[i][1] = 0;
                }
            }
        }
        Double randomNumber = Math.random();

        int divisor = numChoices; // the extra weight of every emphasized choice is added to this divisor
        // Weights of disabled rows are added too, unless every row was disabled and its weight was
        // cleared above.
        if (points != null) {
            for (int i = 0; i < points.length; i++) {
                divisor = divisor + points[i][1];
            }
        }
        Double basicAmount = 1.0 / divisor;
        Double[] amount = new Double[numChoices];
        for (int i = 0; i < amount.length; i++) {
            amount[i] = basicAmount;
        }
        if (points != null) {
            for (int i = 0; i < points.length; i++) {
                if (points[i][0] != -1) {
                    amount[points[i][0]] = basicAmount * (points[i][1] + 1);
                }
            }
        }
        Double[] breakPoint = new Double[numChoices];
        for (int i = 0; i < breakPoint.length; i++) {
            breakPoint[i] = 0.0;
            for (int j = 0; j <= i; j++) {
                breakPoint[i] = breakPoint[i] + amount[j];
            }
        }
        int choice = -1;
        // The loop redraws when the number falls past the last break point. This happens when
        // weights of rows whose index is -1 still count in the divisor, so the amounts sum below
        // 1, or when rounding leaves the last break point just under 1. Redrawing keeps the
        // relative odds between the choices. With numChoices of 0 there is no break point, and the
        // loop never ends.
        while (choice == -1) {
            for (int i = 0; choice == -1 && i < breakPoint.length; i++) { // stop looping when a choice is discovered.
                if (randomNumber < breakPoint[i]) {
                    choice = i;
                }
            }
            if (choice == -1) {
                randomNumber = Math.random();
            }
        }
        if (debug) {
            System.out.println("randomChoice: End. numChoices =  " + numChoices + "; returning " + choice);
        }
        return choice;
    }

}
