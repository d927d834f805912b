package app.path;

import app.model.Element;

/**
 * Visitor that initialises each element with the current Document
 */
class ModelVisitor implements ElementVisitor
{
    /** The document */
    private final Document document;

    /**
     * Construct a visitor
     *
     * @param document the document being visited
     */
    ModelVisitor(Document document)
    {
        this.document = document;
    }

    // Implementation of the ElementVisitor interface
    //
    /**
     * Accept the element during a visit.
     *
     * @param element the element to be visited
     */
    public void accept(Element element)
    {
        element.setDocument(document);

        // Graph elements also get the document as their node; a document that is not a Node makes
        // this cast throw.
        if (element instanceof GraphElement) {
          ((GraphElement)element).setNode((Node)document);
        }
    }
}
