package rennoza;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;

class xva_relacijeSimulation extends Simulation {

    public xva_relacijeSimulation(xva_relacije _model, String _name, Frame _frame, URL _codebase, boolean _undecorated) {
        super();

        fontUtil = new FontUtil(this);
        translatorUtil = new TranslatorUtilClass(this);

        // Checks if it is embedded in EJS
        try {
            // In an applet, reading a system property can throw SecurityException. The run is then
            // treated as outside EJS.
            setUnderEjs("true".equals(System.getProperty("osp_ejs")));
        } catch (Exception ex) {
            setUnderEjs(false);
        }
        setCodebase(_codebase);
        setModel(_model);
        // Set before the view is built, so the model already refers to this simulation while its
        // view is constructed.
        _model._simulation = this;

        // Creates the view
        setView(_model._view = new xva_relacijeView(this, _name, _frame));

        // If running as an applet, capture the main window.
        if (_model._isApplet()) {
            _model._getApplet().captureWindow(_model, "Frame");
        }

        // Sets and resets the initial state.
        setFPS(20);
        // One model step per frame at 20 frames per second. Together with dt 0.05 this gives 1 s
        // of model time per second.
        setStepsPerDisplay(1);
        // Both branches reset and turn off autoplay; only the order of the two calls differs.
        if (_undecorated) {
            setAutoplay(false);
            this.reset();
        } else {
            this.reset();
            setAutoplay(false);
        }

        // Adds description pages.
        addDescriptionPage("Ubrzano gibanje", "xva-relacije_Intro 1.html", 558, 349);
        addDescriptionPage("O programu", "xva-relacije_Intro 2.html", 558, 349);
    }

    /**
     * Gets a list of the names of the windows
     */
    public java.util.ArrayList getWindowsList() {
        java.util.ArrayList<String> list = new java.util.ArrayList<String>();
        // The single window "Frame" matches getMainWindow() and the name captured for applets.
        list.add("Frame");
        return list;
    }

    /**
     * Gets the name of the main window
     */
    public String getMainWindow() {
        return "Frame";
    }

    /**
     * Sets the view for the specified Locale
     */
    protected void setViewLocale() {
        getView().getElement("Frame").setProperty("title", translateString("View.Frame.title", "Kretanje tigra")) //$NON-NLS-1$ //$NON-NLS-2$
                 .setProperty("size", translateString("View.Frame.size", "\"620,400\"")); //$NON-NLS-1$
        getView().getElement("Panel"); //$NON-NLS-1$
        getView().getElement("Panel2"); //$NON-NLS-1$
        getView().getElement("Slidera"); //$NON-NLS-1$
        getView().getElement("SliderV"); //$NON-NLS-1$
        getView().getElement("Bart").setProperty("format", translateString("View.Bart.format", "t=0.0")); //$NON-NLS-1$ //$NON-NLS-2$
        getView().getElement("Panel1"); //$NON-NLS-1$
        getView().getElement("reset"); //$NON-NLS-1$
        getView().getElement("initialize"); //$NON-NLS-1$
        getView().getElement("play"); //$NON-NLS-1$
        getView().getElement("clear"); //$NON-NLS-1$
        getView().getElement("DrawingPanel").setProperty("size", translateString("View.DrawingPanel.size", "600,50")); //$NON-NLS-1$ //$NON-NLS-2$
        getView().getElement("Image").setProperty("image", translateString("View.Image.image", "_examples/_data/tiger.gif")); //$NON-NLS-1$ //$NON-NLS-2$
        getView().getElement("Arrow"); //$NON-NLS-1$
        getView().getElement("Panel3"); //$NON-NLS-1$
        getView().getElement("PlottingPanel").setProperty("title", translateString("View.PlottingPanel.title", "x-t")); //$NON-NLS-1$ //$NON-NLS-2$
        getView().getElement("Trace"); //$NON-NLS-1$
        getView().getElement("PlottingPanelV").setProperty("title", translateString("View.PlottingPanelV.title", "v-t")); //$NON-NLS-1$ //$NON-NLS-2$
        getView().getElement("Trace2"); //$NON-NLS-1$
        super.setViewLocale();
    }
}
