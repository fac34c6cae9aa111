/*
 * Merges library Android manifests into an app manifest with the DOM API. main parses the app
 * manifest (args[1]) and each library (args[2] on), and copies chosen library elements into the
 * app document through unite. It then runs clean once over the merged tree and writes it,
 * indented, to args[0]. The static removed list is state shared across every input:
 * collectRemovals fills it before clean reads it, so a removal marked in any manifest also drops
 * matching elements that came from another.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Merges the libraries' manifests into the app's, as the Android Gradle plugin would, since aapt 1
 * merges none: permissions and application children are copied, elements of the same tag and
 * android:name are united, ${applicationId} is replaced, tools:* attributes are dropped and
 * tools:node="remove" is honoured. Usage: java ManifestMerge.java OUT APP_MANIFEST LIB_MANIFEST...
 */
public class ManifestMerge {
    /**
     * Namespace URIs, not prefixes: lookups use getAttributeNS, so the prefix a manifest declares
     * does not matter.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";
    /**
     * Keys take the form tag|android:name, e.g. "activity|.Old". An element without android:name
     * gives "activity|", which matches every unnamed activity.
     */
    static final List<String> removed = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, getAttributeNS and getNamespaceURI would not see the
        // android: and tools: attributes.
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(new File(args[1]));
        Element root = app.getDocumentElement();
        // An absent package attribute yields the empty string, which is then what replaces
        // ${applicationId}.
        String pkg = root.getAttribute("package");
        collectRemovals(root);
        // First application child of the app root, or null; library permissions are inserted
        // before it.
        Element application = child(root, "application");
        for (int i = 2; i < args.length; i++) {
            Element lib = f.newDocumentBuilder().parse(new File(args[i])).getDocumentElement();
            collectRemovals(lib);
            for (Element e : children(lib)) {
                String tag = e.getTagName();
                // startsWith also takes uses-permission-sdk-23. Other top-level library tags, such
                // as uses-sdk, are not copied.
                if (tag.startsWith("uses-permission") || tag.equals("permission") || tag.equals("uses-feature")) {
                    unite(root, e, app, application);
                } else if (tag.equals("application")) {
                    // Only the children of a library's application are merged; its own attributes
                    // are not.
                    for (Element c : children(e)) unite(application, c, app, null);
                }
            }
        }
        // Runs after every library, so tools attributes on the imported copies are stripped too
        // and all removal keys are known.
        clean(root, pkg);
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(app), new StreamResult(new File(args[0])));
    }

    static void collectRemovals(Element root) {
        NodeList all = root.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            // getElementsByTagName("*") lists descendants only, so the root itself is never
            // recorded.
            if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) removed.add(e.getTagName() + "|" + e.getAttributeNS(ANDROID, "name"));
        }
    }

    /** Adds e to parent unless an element of its tag and name is there, whose children it then unites. */
    static void unite(Element parent, Element e, Document doc, Element before) {
        String name = e.getAttributeNS(ANDROID, "name");
        for (Element have : children(parent)) {
            // An element with no android:name never matches and is always added, so an unnamed
            // element from two libraries appears twice.
            if (have.getTagName().equals(e.getTagName()) && !name.isEmpty() && name.equals(have.getAttributeNS(ANDROID, "name"))) {
                // Children merge recursively; the attributes of e are ignored, and the existing
                // element keeps its own.
                for (Element c : children(e)) unite(have, c, doc, null);
                return;
            }
        }
        // importNode deep-copies into the app document, because a node owned by the library
        // document cannot be inserted directly.
        Node copy = doc.importNode(e, true);
        if (before != null) parent.insertBefore(copy, before); else parent.appendChild(copy);
    }

    static void clean(Element e, String pkg) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards because removing an attribute shifts the indices of later ones in the
        // live map.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // xmlns:tools is matched by name because that declaration lies in the xmlns namespace,
            // not in TOOLS.
            if (TOOLS.equals(a.getNamespaceURI()) || "xmlns:tools".equals(a.getName())) e.removeAttributeNode(a);
            else if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", pkg));
        }
        // children returns a snapshot list, so removing c does not disturb the loop. A removed
        // subtree is dropped whole without being cleaned.
        for (Element c : children(e)) {
            // An element marked tools:node="remove" matches its own key, so it is dropped as well.
            if (removed.contains(c.getTagName() + "|" + c.getAttributeNS(ANDROID, "name"))) e.removeChild(c);
            else clean(c, pkg);
        }
    }

    static Element child(Element e, String tag) {
        for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) out.add((Element) n);
        return out;
    }
}
