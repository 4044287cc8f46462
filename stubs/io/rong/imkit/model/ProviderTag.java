// Stand-in for the RongCloud IM kit: ties a message template to its content type.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    /**
     * Unlike RongCloud, nothing here reads these.
     */
    boolean showPortrait() default true;

    boolean showSummaryWithName() default true;

    boolean showReadState() default false;

    boolean centerInHorizontal() default false;
}
