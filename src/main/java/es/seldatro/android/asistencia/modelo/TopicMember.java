/*
 * An activity together with its organising member. The copy constructor gives the copy its own
 * Member, built from the source's, so changing one member object does not alter the other.
 */
package es.seldatro.android.asistencia.modelo;

/**
 * Actividad (topic) de un evento junto con su organizador.
 */
public class TopicMember extends TopicBase {

    private Member member;

    public TopicMember() {
        super();
    }

    public TopicMember(TopicMember topicCopiar) {
        super(topicCopiar);
        // A source with no member leaves the copy's member null.
        if (topicCopiar.member != null) {
            member = new Member(topicCopiar.member);
        }
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }
}
