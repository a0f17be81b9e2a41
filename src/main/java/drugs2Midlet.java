/*
 * A menu-driven MIDlet built on LWUIT that shows lists of topics and opens text pages read from
 * bundled resources. startApp initialises the display, installs a theme and shows the main menu
 * list. Choosing an item calls switchIt with the list's number and the chosen index, which either
 * shows a sub-list (numbers 2 to 5) or reads a text resource into a read-only TextArea. There is
 * no navigation stack: each form's Back command carries, as its id, the number of the list to
 * return to, and actionPerformed turns that id back into a list form, while Exit uses id 0.
 */
import com.sun.lwuit.Command;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.List;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.list.DefaultListCellRenderer;
import com.sun.lwuit.list.DefaultListModel;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.IOException;
import java.io.InputStreamReader;

import javax.microedition.midlet.MIDlet;

/**
 * Registers itself as the command listener of every form, so Exit and Back from any screen arrive
 * at actionPerformed.
 */
public class drugs2Midlet extends MIDlet implements ActionListener{

     /**
      * Order matters: indices 0 to 9 match the inner cases of list 1 in switchIt; the first four
      * open sub-lists and the rest open text resources.
      */
     String[] menuItems = {"Signs of drug use","10 misused drugs","The drug groups","Common drugs","What is addiction?","What are drugs?","Why take drugs?","Need help?","More apps?","Info on this app"};
     /**
      * Indices match the inner cases of list 2 in switchIt, for example index 3 opens crack.txt.
      */
     String[] top10DrugItems = {"Marijuana","Heroin","Inhalents","Crack Cocaine","Ecstacy","Steroids","Methamphetamines","Prescription drugs","Alcohol","Tobacco"};
     /**
      * Indices match list 3 in switchIt, where index 0 opens depressants.txt and index 1 opens
      * uppersDetails.txt.
      */
     String[] drugGroupItems = {"Downers","Uppers","Hallucinogens","Narcotics","Inhalents"};
     /**
      * Thirteen entries, indices 0 to 12, matched one to one by list 4 in switchIt.
      */
     String[] drugItems = {"Heroin","Marijuana","Methamphetamine","Steroids","Cocaine","Crack Cocaine","Ecstacy","Alcohol","Tobacco","Magic mushrooms","Opium","Inhalants","Prescription drugs"};
     /**
      * Seven entries matched by list 5 in switchIt, each opening its own signs file.
      */
     String[] signsOfDrugUseItems ={"Social","Family","School","Physical","Legal","Emotional","Other"};
     private Resources resources;

    public void startApp() {
        // Display.init has to run before any LWUIT Form or UIManager call.
        Display.init(this);
        try{
            resources = Resources.open("/theme/businessTheme.res");
        } 
        catch (IOException ex){
            ex.printStackTrace();
        }
        //load the theme and install UI with it
        UIManager.getInstance().setThemeProps(resources.getTheme(resources.getThemeResourceNames()[0]));
        // The back number 1 has no effect here because the "Main Menu" title suppresses the Back
        // command; list number 1 routes selections to the outer case 1 of switchIt.
        showForm(1,"Main Menu",null,1,menuItems,1);
    }

    public void pauseApp() {
        
    }

    public void destroyApp(boolean unconditional) {
        
    }


    /**
     * Reads the whole resource line by line and rejoins the lines with "\n", so CRLF text comes
     * out with LF only and a last line without a newline gains one. A name without a leading slash
     * resolves against this class's package, the default package here. The page is shown with
     * showList 0, so only backButtonNumber affects navigation.
     */
    private void readFile(int backButtonNumber,String filename,String formTitle,int listNumber) throws IOException{
        String theText="";
        InputStreamReader reader = new InputStreamReader(getClass().getResourceAsStream(filename));
        String line = null;
        while((line = readLine(reader))!=null){
            theText = theText+line+"\n";
        }
        // The form is built and shown before the reader is closed.
        showForm(backButtonNumber,formTitle,theText,0,null,listNumber);
        reader.close();
    }

     /**
      * Reads one char at a time up to '\n' or end of stream, dropping every '\r'. It returns null
      * only when the very first read hits end of stream, so an empty line gives "" rather than
      * ending the loop. Example: "ab\r\ncd" yields "ab", then "cd", then null.
      */
     private String readLine(InputStreamReader reader)throws IOException{
        int readChar = reader.read();
        if(readChar==-1){
            return null;
        }
        StringBuffer string = new StringBuffer("");
        while(readChar!=-1 && readChar!='\n'){
            if(readChar!='\r'){
                string.append((char)readChar);
            }
            readChar = reader.read();
        }
        return string.toString();
    }


      /**
       * Builds a read-only area of 20 rows by 25 columns that does not grow with its text, so long
       * text relies on the form's vertical scrolling set in showForm.
       */
      public TextArea setUpTextArea(String theText) {
        TextArea theTextArea= new TextArea(20, 25);
        theTextArea.setEditable(false);
            theTextArea.setGrowByContent(false);
            theTextArea.setAlignment(1);
            theTextArea.setText(theText);
            theTextArea.isScrollableY();
        return theTextArea;
    }

    /**
     * Builds a new Form on each call. showList 1 shows listItems as a list; any other value shows
     * theText in a text area. Exit always gets id 0; Back gets backButtonNumber as its id and is
     * left out only when the title is exactly "Main Menu".
     */
    public void showForm(int backButtonNumber,String formTitle,String theText,int showList,String[] listItems,final int listNumber){
        Form theForm = new Form(formTitle);
        theForm.setTransitionOutAnimator(CommonTransitions.createFade(400));
        theForm.addCommand(new Command("Exit",0));
        if(!formTitle.equals("Main Menu")){
            theForm.addCommand(new Command("Back",backButtonNumber));
        }
        theForm.setCommandListener(this);
        if(showList==1){
            // listNumber is final so the anonymous listener below can capture it.
            final List theList = setUpList(listItems,listNumber);
            theForm.addComponent(theList);
            theList.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent ae) {
                    // Passing the list number lets switchIt tell which array the index refers to.
                    switchIt(theList.getSelectedIndex(),listNumber);
                }
            });
        }
        else{
            theForm.addComponent(setUpTextArea(theText));
        }
        theForm.setScrollableY(true);
        theForm.setSmoothScrolling(true);
        theForm.setScrollableX(false);
        theForm.show();
    }

    /**
     * The outer switch picks the list that was shown and the inner switch picks the item; indices
     * with no case do nothing. Example: main-menu index 1 shows list 2, then index 0 there calls
     * getTheDetailsFromFile(2, "marijuana.txt", ...), whose Back id 2 returns to the top 10 list.
     */
    public void switchIt(int selectedIndex,int listNumber){
        switch(listNumber){
            case 1:
                switch(selectedIndex){
                case 0:
                    // Sub-lists get back number 1, and their list numbers 2 to 5 match the Back
                    // ids handled in actionPerformed.
                    showForm(1,"Signs of drug use",null,1,signsOfDrugUseItems,5);
                    break;
                case 1:
                    showForm(1,"Top 10 misused drugs",null,1,top10DrugItems,2);
                    break;
                case 2:
                    showForm(1,"The drug groups",null,1,drugGroupItems,3);
                    break;
                case 3:
                    showForm(1,"Common drugs",null,1,drugItems,4);
                    break;
                case 4:
                    // The page's back number is 1, so Back from it returns to the main menu.
                    getTheDetailsFromFile(1, "whatIsAddiction.txt", "What is addiction?", listNumber);
                    break;
                case 5:
                    getTheDetailsFromFile(1, "whatAreDrugs.txt", "What are drugs?", listNumber);
                    break;
                case 6:
                    getTheDetailsFromFile(1, "whyDoPeopleTakeDrugs.txt", "Why people take drugs", listNumber);
                    break;
                case 7:
                    getTheDetailsFromFile(1, "getHelp.txt", "Need help?", listNumber);
                    break;
                case 8:
                    getTheDetailsFromFile(1, "getMoreApps.txt", "Where can I get more apps?", listNumber);
                    break;
                case 9:
                    getTheDetailsFromFile(1, "appInfo.txt", "Information about this application", listNumber);
                    break;
                }
                break;
            case 2:
                switch(selectedIndex){
                case 0:
                    // Pages opened from list 2 carry back number 2, so Back returns to the top 10
                    // list.
                    getTheDetailsFromFile(2,"marijuana.txt","Marijuana",listNumber);
                    break;
                case 1:
                    getTheDetailsFromFile(2, "heroin.txt", "Heroin", listNumber);
                    break;
                case 2:
                    getTheDetailsFromFile(2, "inhalants.txt", "Inhalants", listNumber);
                    break;
                case 3:
                    getTheDetailsFromFile(2, "crack.txt", "Crack", listNumber);
                    break;
                case 4:
                    getTheDetailsFromFile(2, "ecstacy.txt", "Ecstacy", listNumber);
                    break;
                case 5:
                    getTheDetailsFromFile(2, "steroids.txt", "Steroids", listNumber);
                    break;
                case 6:
                    getTheDetailsFromFile(2, "methamphetamine.txt", "Methamphetamine", listNumber);
                    break;
                case 7:
                    getTheDetailsFromFile(2, "prescription.txt", "Prescription Drugs", listNumber);
                    break;
                case 8:
                    getTheDetailsFromFile(2, "alcohol.txt", "Alcohol", listNumber);
                    break;
                 case 9:
                    getTheDetailsFromFile(2, "tobacco.txt", "Tobacco", listNumber);
                    break;
                }
                break;
            case 3:
                switch(selectedIndex){
                    case 0:
                        // Back number 3 returns to the drug groups list; the same file names also
                        // appear under lists 2 and 4.
                        getTheDetailsFromFile(3, "depressants.txt", "Depressants", listNumber);
                        break;
                    case 1:
                        getTheDetailsFromFile(3, "uppersDetails.txt", "Stimulants and uppers", listNumber);
                        break;
                    case 2:
                        getTheDetailsFromFile(3, "hallucinogens.txt", "Hallucinogens", listNumber);
                        break;
                    case 3:
                        getTheDetailsFromFile(3, "narcotics.txt", "Narcotics",listNumber);
                        break;
                    case 4:
                        getTheDetailsFromFile(3, "inhalants.txt", "Inhalants", listNumber);
                        break;
                }
                break;
            case 4:
                switch(selectedIndex){
                    case 0:
                        // Back number 4 returns to the common drugs list, even though several
                        // files here are shared with list 2.
                        getTheDetailsFromFile(4, "heroin.txt", "Heroin", listNumber);
                        break;
                    case 1:
                        getTheDetailsFromFile(4, "marijuana.txt", "Marijuana", listNumber);
                        break;
                    case 2:
                        getTheDetailsFromFile(4, "methamphetamine.txt", "Methamphetamine", listNumber);
                        break;
                    case 3:
                        getTheDetailsFromFile(4, "steroids.txt", "Steroids", listNumber);
                        break;
                    case 4:
                        getTheDetailsFromFile(4, "cocaine.txt", "Cocaine", listNumber);
                        break;
                    case 5:
                        getTheDetailsFromFile(4, "crack.txt", "Crack", listNumber);
                        break;
                    case 6:
                        getTheDetailsFromFile(4, "ecstacy.txt", "Ecstacy", listNumber);
                        break;
                    case 7:
                        getTheDetailsFromFile(4, "alcohol.txt", "Alcohol", listNumber);
                        break;
                    case 8:
                        getTheDetailsFromFile(4, "tobacco.txt", "Tobacco", listNumber);
                        break;
                    case 9:
                        getTheDetailsFromFile(4, "mushrooms.txt", "Magic Mushrooms", listNumber);
                        break;
                    case 10:
                        getTheDetailsFromFile(4, "opium.txt", "Opium", listNumber);
                        break;
                    case 11:
                        getTheDetailsFromFile(4, "inhalants.txt", "Inhalants", listNumber);
                        break;
                    case 12:
                        getTheDetailsFromFile(4, "prescription.txt", "Prescription Drugs", listNumber);
                        break;
                }
                break;
            case 5:
                switch(selectedIndex){
                case 0:
                    // Back number 5 returns to the signs of drug use list.
                    getTheDetailsFromFile(5,"socialSigns.txt","Social signs of drug use",listNumber);
                    break;
                case 1:
                    getTheDetailsFromFile(5,"familySigns.txt","Family signs of drug use",listNumber);
                    break;
                case 2:
                    getTheDetailsFromFile(5,"schoolSigns.txt","School signs of drug use",listNumber);
                    break;
                case 3:
                    getTheDetailsFromFile(5,"physicalSigns.txt","Physical signs of drug use",listNumber);
                    break;
                case 4:
                    getTheDetailsFromFile(5,"legalSigns.txt","Legal signs of drug use",listNumber);
                    break;
                case 5:
                    getTheDetailsFromFile(5,"emotionalSigns.txt","Emotional signs of drug use",listNumber);
                    break;
                case 6:
                    getTheDetailsFromFile(5,"otherSigns.txt","Other signs of drug use",listNumber);
                    break;
                }
        }
    }
       /**
        * Wraps readFile; an IOException is only printed, so the form that was already showing
        * stays on screen.
        */
       public void getTheDetailsFromFile(int backButtonNumber,String detailsFileName,String header,int listNumber){
        try{
            readFile(backButtonNumber,detailsFileName,header,listNumber);
        }
        catch (IOException ex){
            ex.printStackTrace();
        }
    }

        /**
         * Wraps the array in a DefaultListModel. The prototype string of 26 'W' characters sets
         * the cell size from a wide sample instead of measuring each item, and numbering of items
         * is turned off.
         */
        public List setUpList(String[] listItems,int listNumber){
        DefaultListModel simpleListModel = new DefaultListModel(listItems);
        List theList = new List(simpleListModel);
        DefaultListCellRenderer dlcr= new DefaultListCellRenderer();
        theList.setListCellRenderer(dlcr);
        theList.setRenderingPrototype("WWWWWWWWWWWWWWWWWWWWWWWWWW");
        theList.setFixedSelection(1);
        dlcr.setShowNumbers(false);
        return theList;
    }



    /**
     * Dispatches on the command id: 0 ends the MIDlet and 1 to 5 rebuild the list with the same
     * title, array and list number switchIt uses, so selections keep working after Back. Any other
     * id is ignored.
     */
    public void actionPerformed(ActionEvent ae) {
        Command cmd = ae.getCommand();
        switch(cmd.getId()){
            case 0:
                // Tells the application manager the MIDlet has ended; destroyApp is not called
                // first.
                notifyDestroyed();
                break;
            case 1:
                //Going back to the main menu
                showForm(1,"Main Menu",null,1,menuItems,1);
                break;
            case 2:
                //Going back to the top 10 drugs
                showForm(1,"Top 10 misused drugs",null,1,top10DrugItems,2);
                break;
            case 3:
                //Going back to the group drug list
                showForm(1,"The drug groups",null,1,drugGroupItems,3);
                break;
            case 4:
                //Going back to the more common drug list
                showForm(1,"Common drugs",null,1,drugItems,4);
                break;
            case 5:
                //Going back to signs of drug use
                showForm(1,"Signs of drug use",null,1,signsOfDrugUseItems,5);
                break;
        }
    }
    
}
