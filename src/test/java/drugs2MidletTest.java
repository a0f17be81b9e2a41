/*
 * Starts the MIDlet in a headless MicroEmulator before each test and drives it through lcdui as a
 * user would. choose selects a list entry, press fires a soft command by its label, and waitFor
 * polls until a screen with the expected title is current. checkScreens and checkList walk a menu:
 * they open each entry, compare the shown text with the matching .txt resource, and go Back. Every
 * step waits for its screen before the next step reads or casts it.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts drugs2Midlet the way the host does (MicroEmulator's Headless) and uses it through lcdui,
 * as a user would.
 */
public class drugs2MidletTest {
    /**
     * Set once in start; every helper reads the current screen and its commands through it.
     */
    private DisplayAccess display;

    @Before
    public void start() throws Exception {
        // The app class path adds the test resources to what the MIDlet can read.
        Headless.main(new String[] {"--appclasspath", "target/test-classes", "drugs2Midlet"});
        // Tests must not read the display until waitFor has seen Main Menu, because until then the
        // current screen may be null.
        display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        waitFor("Main Menu");
    }

    /** Waits for the host to show the screen with this title, and returns it. */
    private Displayable waitFor(String title) throws InterruptedException {
        // Polls every 10 ms for at most 300 rounds, about 3 seconds; the null check covers the
        // time before any screen is set. If the title never appears, the assertion below reports
        // the title that is shown.
        for (int i = 0; i < 300 && (display.getCurrent() == null || !title.equals(display.getCurrent().getTitle())); i++) {
            Thread.sleep(10);
        }
        assertEquals(title, display.getCurrent().getTitle());
        return display.getCurrent();
    }

    private String[] commands() {
        // Labels come in the host's order for the current screen, and the tests compare them as
        // ordered arrays, so a change in command priority breaks those checks.
        Vector commands = display.getCurrentUI().getCommandsUI();
        String[] labels = new String[commands.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = ((CommandUI) commands.elementAt(i)).getCommand().getLabel();
        }
        return labels;
    }

    private void press(String label) {
        Vector commands = display.getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            // Every command with this label fires, not just the first; a label with no match does
            // nothing, so the next waitFor fails.
            if (((CommandUI) commands.elementAt(i)).getCommand().getLabel().equals(label)) {
                display.commandAction(((CommandUI) commands.elementAt(i)).getCommand(), display.getCurrent());
            }
        }
    }

    private void choose(int index) {
        List list = (List) display.getCurrent();
        // Selecting an entry alone does not notify the app, so SELECT_COMMAND is sent as the host
        // would send it on a key press. The cast fails if the current screen is not a List.
        list.setSelectedIndex(index, true);
        display.commandAction(List.SELECT_COMMAND, list);
    }

    @Test
    public void startShowsMainMenuWithExitOnly() throws Exception {
        List menu = (List) waitFor("Main Menu");
        // The four sub-lists sit at 0 to 3, and the six pages checked by mainMenuPages sit at 4 to
        // 9, which makes ten entries.
        assertEquals(10, menu.size());
        assertEquals("Signs of drug use", menu.getString(0));
        assertEquals("Info on this app", menu.getString(9));
        assertArrayEquals(new String[] {"Exit"}, commands());
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        press("Exit");
        // Once the MIDlet has ended, the host's launcher takes over.
        for (int i = 0; i < 300 && MIDletBridge.getCurrentMIDlet().getClass().getName().equals("drugs2Midlet"); i++) {
            Thread.sleep(10);
        }
        assertEquals("org.microemu.app.launcher.Launcher", MIDletBridge.getCurrentMIDlet().getClass().getName());
    }

    /** A resource file's text; the app's files have no carriage return and end in a newline. */
    private static String text(String file) throws Exception {
        InputStream in = drugs2MidletTest.class.getResourceAsStream("/" + file);
        StringBuffer text = new StringBuffer();
        // Each byte becomes one char, so the comparison holds for single-byte text.
        for (int c = in.read(); c != -1; c = in.read()) {
            text.append((char) c);
        }
        return text.toString();
    }

    /**
     * From the list titled listTitle, opens the entries from first on, each a {file, title} pair:
     * each shows its file's text, with Exit and Back, and Back returns to the list.
     */
    private void checkScreens(String listTitle, int first, String[][] screens) throws Exception {
        // The list must end right after the checked entries: for Main Menu, first 4 plus 6 screens
        // gives 10.
        assertEquals(first + screens.length, ((List) waitFor(listTitle)).size());
        for (int i = 0; i < screens.length; i++) {
            choose(first + i);
            Form screen = (Form) waitFor(screens[i][1]);
            // The file name is the assertion message, so it shows which screen failed; the shown
            // text must equal the resource exactly.
            assertEquals(screens[i][0], text(screens[i][0] + ".txt"), ((StringItem) screen.get(0)).getText());
            assertArrayEquals(new String[] {"Exit", "Back"}, commands());
            press("Back");
            // Waiting for the list before the next choose stops choose from casting the Form that
            // is still shown.
            waitFor(listTitle);
        }
    }

    /** Opens Main Menu's list menuIndex, checks its screens, and goes Back to the Main Menu. */
    private void checkList(int menuIndex, String listTitle, String[][] screens) throws Exception {
        choose(menuIndex);
        checkScreens(listTitle, 0, screens);
        // The sub-list must offer the same two commands as its pages.
        assertArrayEquals(new String[] {"Exit", "Back"}, commands());
        press("Back");
        waitFor("Main Menu");
    }

    @Test
    public void mainMenuPages() throws Exception {
        checkScreens("Main Menu", 4, new String[][] {{"whatIsAddiction", "What is addiction?"},
            {"whatAreDrugs", "What are drugs?"}, {"whyDoPeopleTakeDrugs", "Why people take drugs"},
            {"getHelp", "Need help?"}, {"getMoreApps", "Where can I get more apps?"},
            {"appInfo", "Information about this application"}});
    }

    @Test
    public void signsOfDrugUseScreens() throws Exception {
        checkList(0, "Signs of drug use", new String[][] {{"socialSigns", "Social signs of drug use"},
            {"familySigns", "Family signs of drug use"}, {"schoolSigns", "School signs of drug use"},
            {"physicalSigns", "Physical signs of drug use"}, {"legalSigns", "Legal signs of drug use"},
            {"emotionalSigns", "Emotional signs of drug use"}, {"otherSigns", "Other signs of drug use"}});
    }

    @Test
    public void tenMisusedDrugsScreens() throws Exception {
        checkList(1, "Top 10 misused drugs", new String[][] {{"marijuana", "Marijuana"}, {"heroin", "Heroin"},
            {"inhalants", "Inhalants"}, {"crack", "Crack"}, {"ecstacy", "Ecstacy"}, {"steroids", "Steroids"},
            {"methamphetamine", "Methamphetamine"}, {"prescription", "Prescription Drugs"},
            {"alcohol", "Alcohol"}, {"tobacco", "Tobacco"}});
    }

    @Test
    public void drugGroupsScreens() throws Exception {
        checkList(2, "The drug groups", new String[][] {{"depressants", "Depressants"},
            {"uppersDetails", "Stimulants and uppers"}, {"hallucinogens", "Hallucinogens"},
            {"narcotics", "Narcotics"}, {"inhalants", "Inhalants"}});
    }

    @Test
    public void commonDrugsScreens() throws Exception {
        checkList(3, "Common drugs", new String[][] {{"heroin", "Heroin"}, {"marijuana", "Marijuana"},
            {"methamphetamine", "Methamphetamine"}, {"steroids", "Steroids"}, {"cocaine", "Cocaine"},
            {"crack", "Crack"}, {"ecstacy", "Ecstacy"}, {"alcohol", "Alcohol"}, {"tobacco", "Tobacco"},
            {"mushrooms", "Magic Mushrooms"}, {"opium", "Opium"}, {"inhalants", "Inhalants"},
            {"prescription", "Prescription Drugs"}});
    }

    @Test
    public void textKeepsEveryLineAndDropsCarriageReturns() throws Exception {
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        // Calls the app's public getTheDetailsFromFile by reflection; the test expects a form
        // titled with the third argument that shows the file's text.
        midlet.getClass().getMethod("getTheDetailsFromFile", int.class, String.class, String.class, int.class)
                .invoke(midlet, 1, "crlf.txt", "CRLF", 1);
        Form screen = (Form) waitFor("CRLF");
        // Only carriage returns may go: the blank line and the final newline must stay.
        assertEquals("one\n\ntwo\n", ((StringItem) screen.get(0)).getText());
    }
}
